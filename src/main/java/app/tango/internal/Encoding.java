package app.tango.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset of request bodies and URL parts.
 */
final class Encoding {
    static final Charset CHARSET = StandardCharsets.UTF_8;
    static final Charset charset = CHARSET;

    private Encoding() {
    }
}
