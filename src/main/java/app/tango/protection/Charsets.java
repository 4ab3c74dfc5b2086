package app.tango.protection;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset of encrypted text.
 */
final class Charsets {
    static final Charset DEFAULT = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
