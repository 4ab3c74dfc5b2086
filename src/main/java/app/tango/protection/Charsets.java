package app.tango.protection;

import app.tango.guard.CharsetTable;

import java.nio.charset.Charset;

/**
 * The charset of encrypted text.
 */
final class Charsets {
    static final Charset DEFAULT = CharsetTable.CHARSET;

    private Charsets() {
    }
}
