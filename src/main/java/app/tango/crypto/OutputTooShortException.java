package app.tango.crypto;

/**
 * The output buffer has no room for the result.
 */
public class OutputTooShortException extends app.tango.internal.CipherDataException {

    public OutputTooShortException(String message) {
        super(message);
    }
}
