package app.tango.internal;

/**
 * An error of the protection code, with its message.
 */
public class BaseError extends RuntimeException {

    public BaseError(String message) {
        super(message);
    }
}
