package app.tango.core;

import android.util.Base64;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64, the encoding that {@link TextCodec#encode} writes.
 */
final class DefaultStreamDecoder implements StreamDecoder {

    @Override
    public int decode(byte[] data, int offset, int length, OutputStream out) throws IOException {
        byte[] decoded = Base64.decode(data, offset, length, Base64.DEFAULT);
        out.write(decoded);
        return decoded.length;
    }
}
