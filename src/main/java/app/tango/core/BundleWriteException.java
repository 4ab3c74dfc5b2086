package app.tango.core;

/**
 * A value that can't be written to an entry bundle; {@link app.tango.o.JsonException} extends it.
 */
public class BundleWriteException extends RuntimeException {

    public BundleWriteException(String message) {
        super(message);
    }

    public BundleWriteException(String message, Throwable cause) {
        super(message, cause);
    }
}
