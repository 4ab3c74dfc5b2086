package app.tango.internal;

/**
 * A cipher was used wrongly or its data is wrong.
 */
public class CipherException extends RuntimeException {

    public CipherException() {
    }

    public CipherException(String message) {
        super(message);
    }
}
