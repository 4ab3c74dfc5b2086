/*
 * Declares a single method that writes length bytes of data, starting at offset, to an
 * OutputStream and returns an int.
 */
package app.tango.o;

import java.io.OutputStream;

public interface StreamEncoder {
    int encode(byte[] data, int offset, int length, OutputStream out);
}
