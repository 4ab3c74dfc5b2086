package app.tango.support;

/**
 * A token as stored text.
 */
public final class EncodedToken {
    private final String text;

    public EncodedToken(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
