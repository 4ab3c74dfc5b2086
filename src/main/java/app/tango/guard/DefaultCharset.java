package app.tango.guard;

import java.nio.charset.Charset;

/**
 * The charset that strings are hashed in.
 */
final class DefaultCharset {
    static final Charset CHARSET = CharsetTable.CHARSET;

    private DefaultCharset() {
    }
}
