package app.tango.shield;

import com.welrorel.protection.functional.Receiver;

/**
 * Puts the token held so far into the challenge body being built.
 */
final class ValueBuilderCallback implements Receiver<com.welrorel.protection.model.accept> {
    private final ValueBuilder builder;

    ValueBuilderCallback(ValueBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(com.welrorel.protection.model.accept token) {
        HandlerPayloadFactory.access$800(builder, token);
    }
}
