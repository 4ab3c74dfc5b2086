package app.tango.guard;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset that strings are hashed in.
 */
final class DefaultCharset {
    static final Charset CHARSET = StandardCharsets.UTF_8;

    private DefaultCharset() {
    }
}
