package app.tango.o;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset of the hex encoder.
 */
final class setPictureListener {
    static final Charset protection = StandardCharsets.UTF_8;

    private setPictureListener() {
    }
}
