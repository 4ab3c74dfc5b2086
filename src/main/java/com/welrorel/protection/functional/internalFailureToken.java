/*
 * Adapts an Iterator so that each element it yields is passed through a mapper before being
 * returned. The static getToken factory and the three Iterator methods each pack their arguments
 * into an Object array and call the Protection dispatcher. Its branches create the adapter,
 * forward remove, map the next element, or forward hasNext. The adapter buffers no element, so its
 * position and length always match the delegate's.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

public final class internalFailureToken<F, T>
implements Iterator<T> {
    private static int counter = 1;
    private static int index;
    /**
     * Both fields are final and set only by the private constructor. The dispatcher reaches them
     * through the instance passed in slot 0.
     */
    private final access100<F, T> mapper;
    private final Iterator<F> delegate;

    private internalFailureToken(Iterator<F> iterator, access100<F, T> access100) {
        this.mapper = access100;
        this.delegate = iterator;
    }

    // Picks the operation encoded in the key arguments: create, remove, next or hasNext.
    public static Object Protection(Object[] objectArray, int n, int n2, int n3) {
        int n4 = ~n;
        int n5 = ~n2;
        int n6 = n * 592 + n2 * -590 + ~(n4 | n2) * -1182 + (~(n | n2) | ~(n4 | n5 | ~n3)) * -591 + (n3 | n4 | n5) * 591;
        Object t;
        if (n6 != 1) {
            if (n6 != 2) {
                if (n6 != 3) {
                    internalFailureToken token = (internalFailureToken) objectArray[0];
                    int n7 = counter;
                    int n8 = (n7 ^ 0x53 | n7 & 0x53) << 1;
                    int n9 = -(~n7 & 0x53 | n7 & ~0x53);
                    index = ((n8 ^ n9) + ((n9 & n8) << 1)) % 128;
                    // Only forwards to the delegate and never calls the mapper, so it adds no side
                    // effects of its own.
                    boolean hasNext = token.delegate.hasNext();
                    int n10 = index;
                    counter = ((n10 & ~0x73 | ~n10 & 0x73) + ((n10 & 0x73) << 1)) % 128;
                    t = hasNext;
                } else {
                    internalFailureToken token = (internalFailureToken) objectArray[0];
                    int n7 = index;
                    int n8 = n7 & 0x21;
                    int n9 = n7 | 0x21;
                    counter = (((n8 | n9) << 1) - (n9 ^ n8)) % 128;
                    // The mapper runs once per next() call, on exactly the element the delegate
                    // returns. A NoSuchElementException from an exhausted delegate, or any
                    // exception from the mapper, reaches the caller unchanged.
                    t = token.mapper.BuildConfig(token.delegate.next());
                    int n10 = index;
                    int n11 = n10 & 0x73;
                    counter = (n11 - ~-(-(n10 ^ 0x73 | n11)) - 1) % 128;
                }
            } else {
                internalFailureToken token = (internalFailureToken) objectArray[0];
                int n7 = index;
                counter = ((n7 & 0x3F) + (n7 | 0x3F)) % 128;
                // Removal is forwarded, so it works only if the delegate supports it. The default
                // Iterator.remove throws UnsupportedOperationException.
                token.delegate.remove();
                counter = (-2 - ~(index + 106)) % 128;
                t = null;
            }
        } else {
            // Slot 0 must be the source iterator and slot 1 the mapper, matching what getToken and
            // handleToken.iterator() pass.
            Iterator iterator = (Iterator) objectArray[0];
            access100 access100 = (access100) objectArray[1];
            internalFailureToken token = new internalFailureToken<>(iterator, access100);
            int n7 = counter;
            index = (((n7 | 0x61) << 1) - ~-(n7 ^ 0x61) - 1) % 128;
            t = token;
        }
        return t;
    }

    public static <F, T> Iterator<T> getToken(Iterator<F> iterator, access100<F, T> access100) {
        return (Iterator) internalFailureToken.Protection(new Object[]{iterator, access100}, -1376825526, 1376825527, (int) System.currentTimeMillis());
    }

    @Override
    public final boolean hasNext() {
        return (Boolean) internalFailureToken.Protection(new Object[]{this}, 887129287, -887129287, System.identityHashCode(this));
    }

    @Override
    public final T next() {
        return (T) internalFailureToken.Protection(new Object[]{this}, -694339795, 694339798, System.identityHashCode(this));
    }

    @Override
    public final void remove() {
        internalFailureToken.Protection(new Object[]{this}, 971985118, -971985116, System.identityHashCode(this));
    }
}
