package app.tango.o;

import java.util.Iterator;

/**
 * The bytes of an array, boxed, in order.
 */
final class ByteArrayIterable implements Iterable<Byte> {
    private final byte[] bytes;

    ByteArrayIterable(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Iterator<Byte> iterator() {
        return new ByteArrayIterator(bytes);
    }
}
