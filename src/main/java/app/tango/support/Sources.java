package app.tango.support;

import app.tango.protection.ProtectionDispatcher;

/**
 * The Protection API's name for {@link ProtectionDispatcher}: sum 7 gives its payload signer.
 */
public final class Sources {

    private Sources() {
    }

    public static Object invoke(Object[] args, int first, int second, int salt) {
        return ProtectionDispatcher.dispatch(args, first, second, salt);
    }
}
