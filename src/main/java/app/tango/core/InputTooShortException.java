package app.tango.core;

/**
 * The input is shorter than the length that the call names.
 */
public class InputTooShortException extends app.tango.internal.CipherDataException {

    public InputTooShortException(String message) {
        super(message);
    }
}
