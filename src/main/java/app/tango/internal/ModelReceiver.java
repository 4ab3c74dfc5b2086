/*
 * Adapts a Receiver callback: each accepted model is cast to addErrorHandler and forwarded, with
 * the stored target, to ModelHandler.access$1000.
 */
package app.tango.internal;

final class ModelReceiver implements com.welrorel.protection.functional.Receiver {
    private final ModelTarget owner;

    public ModelReceiver(ModelTarget target) {
        owner = target;
    }

    @Override
    public final void accept(Object model) {
        ModelHandler.access$1000(owner, (com.welrorel.protection.model.addErrorHandler) model);
    }
}
