package app.tango.core;

/**
 * The keystream cipher's name for {@link app.tango.crypto.OutputTooShortException}.
 */
public class OutputTooShortException extends app.tango.crypto.OutputTooShortException {

    public OutputTooShortException(String message) {
        super(message);
    }
}
