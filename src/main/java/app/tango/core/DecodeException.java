package app.tango.core;

/**
 * An encoded payload can't be decoded.
 */
public class DecodeException extends IllegalStateException {

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
