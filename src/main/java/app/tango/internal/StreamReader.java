package app.tango.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a response body.
 */
final class StreamReader {

    private StreamReader() {
    }

    /** Sum 0: all of the stream args[0], as UTF-8 text. */
    static Object readText(Object[] args, int first, int second, int salt) throws IOException {
        InputStream in = (InputStream) args[0];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        return out.toString(Encoding.CHARSET.name());
    }
}
