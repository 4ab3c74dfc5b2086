package app.tango.support;

/**
 * Stored text that is no token.
 */
public final class TokenFormatException extends Exception {

    public TokenFormatException(String message) {
        super(message);
    }
}
