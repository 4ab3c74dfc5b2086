package app.tango.support;

/**
 * Checks a licence key given to the client: {@link app.tango.runtime.Dispatcher} under the
 * Protection API's name.
 */
public final class LicenceKeyFormatter extends app.tango.runtime.Dispatcher {

    public static Object invoke(Object[] args, int first, int second, int salt) {
        return dispatch(args, first, second, salt);
    }
}
