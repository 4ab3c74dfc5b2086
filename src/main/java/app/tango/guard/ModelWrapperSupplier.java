/*
 * Stateless singleton supplier that returns a new ModelWrapper on each call.
 */
package app.tango.guard;

final class ModelWrapperSupplier implements com.welrorel.protection.functional.lambdacreateDefaultErrorHandlerMap6 {
    public static final ModelWrapperSupplier INSTANCE = new ModelWrapperSupplier();

    public ModelWrapperSupplier() {
    }

    @Override // com.welrorel.protection.functional.lambdacreateDefaultErrorHandlerMap6
    public final Object BuildConfig() {
        return new ModelWrapper();
    }
}
