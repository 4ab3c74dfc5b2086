/*
 * Stateless singleton whose function method casts its input to the model type and hands it to
 * ModelBridge.dispatch with a fixed key pair, returning the result as a ModelWrapper.
 */
package app.tango.guard;

final class ModelWrapperMapper implements com.welrorel.protection.functional.access100 {
    public static final ModelWrapperMapper INSTANCE = new ModelWrapperMapper();

    public ModelWrapperMapper() {
    }

    @Override // com.welrorel.protection.functional.access100
    public final Object BuildConfig(Object input) {
        return (ModelWrapper) ModelBridge.dispatch(new Object[]{(com.welrorel.protection.model.lambdacreateDefaultErrorHandlerMap6) input}, -52038017, 52038017, (int) System.currentTimeMillis());
    }
}
