/*
 * Wraps a byte array as an Iterable; each iterator() call gets its iterator from
 * ByteArrayIterators.access$800 over the held array.
 */
package app.tango.internal;

import java.util.Iterator;

final class ByteArrayIterable implements Iterable {
    private final byte[] bytes;

    public ByteArrayIterable(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final Iterator iterator() {
        return ByteArrayIterators.access$800(bytes);
    }
}
