/*
 * Walks a byte array one element at a time and returns each byte boxed as a Byte. The public
 * hasNext and next both go through the static dispatch method, which picks the work from the sum
 * of its two keys. A sum of 2 compares the cursor with the array length, and a sum of 1 returns
 * the byte at the cursor and advances it. Any other sum goes through nextViaDispatch, which calls
 * dispatch again with sum 1.
 */
package app.tango.o;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class ByteArrayIterator implements Iterator {
    /**
     * Held by reference, not copied, so later writes to the caller's array show up during
     * iteration.
     */
    private byte[] data;
    /**
     * Index of the next byte to return; runs from 0 up to data.length, where the iterator is
     * exhausted.
     */
    private int position;

    ByteArrayIterator(byte[] bArr) {
        this.data = bArr;
        this.position = 0;
    }

    private static Object nextViaDispatch(Object[] args) {
        ByteArrayIterator iterator = (ByteArrayIterator) args[0];
        // -949066547 + 949066548 = 1, the branch that reads a byte.
        return (Byte) dispatch(new Object[]{iterator}, -949066547, 949066548, System.identityHashCode(iterator));
    }

    /*
     * Routes a call to its implementation. The first two keys add up to the
     * operation number; the last argument does not affect the result.
     */
    public static Object dispatch(Object[] args, int key, int keyOffset, int nonce) {
        int operation = key + keyOffset;
        Object result;
        if (operation != 1) {
            result = operation != 2 ? nextViaDispatch(args) : hasNextImpl(args);
        } else {
            ByteArrayIterator iterator = (ByteArrayIterator) args[0];
            int index = iterator.position;
            byte[] bytes = iterator.data;
            // At the end the cursor stays where it is and the call fails, instead of reading past
            // the array.
            if (index == bytes.length) {
                throw new NoSuchElementException();
            }
            iterator.position = index + 1;
            result = bytes[index];
        }
        return result;
    }

    private Byte nextByte() {
        return (Byte) dispatch(new Object[]{this}, -949066547, 949066548, System.identityHashCode(this));
    }

    private static Object hasNextImpl(Object[] args) {
        ByteArrayIterator iterator = (ByteArrayIterator) args[0];
        if (iterator.position < iterator.data.length) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override
    public final boolean hasNext() {
        // The keys sum to 2, which selects hasNextImpl.
        return (Boolean) dispatch(new Object[]{this}, 1279875710, -1279875708, System.identityHashCode(this));
    }

    @Override
    public final Object next() {
        // -1856334412 + 1856334412 = 0, so this goes through nextViaDispatch and then to branch 1.
        return dispatch(new Object[]{this}, -1856334412, 1856334412, System.identityHashCode(this));
    }
}
