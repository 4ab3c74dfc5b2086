package app.tango.protection;

import app.tango.guard.CharsetTable;

import java.nio.charset.Charset;

/**
 * The charset of the signed payload's text.
 */
final class PayloadCharset {
    static final Charset CHARSET = CharsetTable.CHARSET;

    private PayloadCharset() {
    }
}
