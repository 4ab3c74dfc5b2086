package app.tango.protection;

/**
 * The text of a response or request body.
 */
final class TextBody implements Resource {
    private final String text;

    TextBody(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
