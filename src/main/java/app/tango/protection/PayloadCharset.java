package app.tango.protection;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset of the signed payload's text.
 */
final class PayloadCharset {
    static final Charset CHARSET = StandardCharsets.UTF_8;

    private PayloadCharset() {
    }
}
