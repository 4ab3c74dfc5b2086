package app.tango.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Text and bytes: UTF-8 for strings, Base64 for binary data sent as text.
 */
public class TextCodec {

    protected TextCodec() {
    }

    public static String fromBytes(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
