package app.tango.internal;

import com.welrorel.protection.functional.Receiver;

/**
 * Adds a token's failure token to the resource being built.
 */
final class BuilderListener implements Receiver<com.welrorel.protection.model.internalFailureToken> {
    private final ResourceBuilder builder;

    BuilderListener(ResourceBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(com.welrorel.protection.model.internalFailureToken token) {
        ResourceFactory.access$800(builder, token);
    }
}
