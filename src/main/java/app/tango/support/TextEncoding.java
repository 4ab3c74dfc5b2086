package app.tango.support;

import app.tango.guard.CharsetTable;

import java.nio.charset.Charset;

/**
 * The charset of text the client encodes.
 */
public final class TextEncoding {
    public static final Charset CHARSET = CharsetTable.CHARSET;

    private TextEncoding() {
    }
}
