package app.tango.guard;

final class ModelBridge {

    private ModelBridge() {
    }

    /** Sum 0: the map model args[0], wrapped. */
    static Object dispatch(Object[] args, int first, int second, int salt) {
        return new ModelWrapper((com.welrorel.protection.model.lambdacreateDefaultErrorHandlerMap6) args[0]);
    }
}
