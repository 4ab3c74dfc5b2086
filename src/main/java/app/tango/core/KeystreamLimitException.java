package app.tango.core;

/**
 * The cipher has given all the keystream that one key and IV may give.
 */
public class KeystreamLimitException extends app.tango.internal.CipherException {

    public KeystreamLimitException(String message) {
        super(message);
    }
}
