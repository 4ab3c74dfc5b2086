package app.tango.core;

import android.util.Base64;

import app.tango.guard.CharsetTable;

/**
 * Text and bytes: the protection charset for strings, Base64 for binary data sent as text.
 */
public class TextCodec {

    protected TextCodec() {
    }

    public static String fromBytes(byte[] bytes) {
        return new String(bytes, CharsetTable.CHARSET);
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
