package app.tango.internal;

final class ModelHandler {

    private ModelHandler() {
    }

    static void access$1000(ModelTarget owner, com.welrorel.protection.model.addErrorHandler model) {
        owner.accept(model);
    }
}
