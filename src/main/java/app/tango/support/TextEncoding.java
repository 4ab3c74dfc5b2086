package app.tango.support;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset of text the client encodes.
 */
public final class TextEncoding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private TextEncoding() {
    }
}
