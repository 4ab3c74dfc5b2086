package app.tango.o;

/**
 * A JSON text that can't be read or a value that can't be written.
 */
public class JsonException extends app.tango.core.BundleWriteException {

    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
