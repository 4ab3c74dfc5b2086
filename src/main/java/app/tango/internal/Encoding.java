package app.tango.internal;

import app.tango.guard.CharsetTable;

import java.nio.charset.Charset;

/**
 * The charset of request bodies and URL parts.
 */
final class Encoding {
    static final Charset CHARSET = CharsetTable.CHARSET;
    static final Charset charset = CHARSET;

    private Encoding() {
    }
}
