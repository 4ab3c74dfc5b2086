package app.tango.guard;

/**
 * Holds a map model, or none.
 */
final class ModelWrapper {
    final com.welrorel.protection.model.lambdacreateDefaultErrorHandlerMap6 model;

    ModelWrapper() {
        this(null);
    }

    ModelWrapper(com.welrorel.protection.model.lambdacreateDefaultErrorHandlerMap6 model) {
        this.model = model;
    }
}
