package app.tango.o;

import com.welrorel.protection.model.blockingGetToken;

/**
 * Writes the device signals as a JSON array, in the order the payload signature reads them.
 */
final class setScrollX {

    private setScrollX() {
    }

    /** Sum 0: the signals args[0] as a JSON array. */
    static Object ErrorHandler(Object[] args, int first, int second, int salt) {
        blockingGetToken signals = (blockingGetToken) args[0];
        Object builder = setAllowClickWhenDisabled.Protection(new Object[0], -1637905566, 1637905569, 0);
        Object[] values = {signals.getToken, signals.protection, signals.Protection, signals.ErrorHandler, signals.BuildConfig,
                signals.createDefaultErrorHandlerMap, signals.blockingGetToken.ErrorHandler() ? signals.blockingGetToken.getToken() : null, signals.internalFailureToken,
                signals.addErrorHandler.ErrorHandler() ? signals.addErrorHandler.getToken() : null, signals.handleToken};
        for (Object value : values) {
            builder = setAllowClickWhenDisabled.Protection(new Object[]{builder, value}, 2041345566, -2041345559, 0);
        }
        return setAllowClickWhenDisabled.Protection(new Object[]{builder}, -405572363, 405572364, 0);
    }
}
