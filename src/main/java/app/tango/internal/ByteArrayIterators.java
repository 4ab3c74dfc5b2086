package app.tango.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class ByteArrayIterators {

    private ByteArrayIterators() {
    }

    /** The bytes, in order. */
    static Iterator<Byte> access$800(byte[] bytes) {
        return new Iterator<Byte>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < bytes.length;
            }

            @Override
            public Byte next() {
                if (index >= bytes.length) {
                    throw new NoSuchElementException();
                }
                return bytes[index++];
            }
        };
    }
}
