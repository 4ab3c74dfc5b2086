package app.tango.core;

/**
 * A number that JSON can't hold: NaN or infinite.
 */
public class InvalidNumberException extends BundleWriteException {

    public InvalidNumberException(String message) {
        super(message);
    }

    /** Sum 0: a new exception to throw. */
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        return new InvalidNumberException("JSON does not allow non-finite numbers.");
    }
}
