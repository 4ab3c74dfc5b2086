package app.tango.o;

import app.tango.guard.CharsetTable;

import java.nio.charset.Charset;

/**
 * The charset of the hex encoder.
 */
final class setPictureListener {
    static final Charset protection = CharsetTable.CHARSET;

    private setPictureListener() {
    }
}
