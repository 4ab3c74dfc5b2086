package app.tango.core;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Decodes text-encoded bytes into a stream.
 */
interface StreamDecoder {
    /** Decodes length bytes of data from offset into out; returns how many bytes it wrote. */
    int decode(byte[] data, int offset, int length, OutputStream out) throws IOException;
}
