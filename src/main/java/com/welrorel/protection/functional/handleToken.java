/*
 * Builds a lazy mapped view: an Iterable whose elements come from applying a function to each
 * element of a source array or Iterable. Both ErrorHandler overloads pack their arguments and go
 * through the BuildConfig dispatcher. The array form first wraps the array in a list, then
 * dispatches again to the Iterable form, which ends in create. iterator() dispatches once more to
 * build an internalFailureToken over a fresh source iterator and the stored mapper, so the mapper
 * runs only as elements are fetched.
 */
package com.welrorel.protection.functional;

import java.util.Arrays;
import java.util.Iterator;

public final class handleToken<F, T>
implements Iterable<T> {
    private static int counter = 1;
    private static int index;
    private final Iterable<F> source;
    private final access100<F, T> mapper;

    // Picks the operation encoded in the key arguments: wrap an array, wrap an iterable, or create an iterator.
    public static Object BuildConfig(Object[] objectArray, int n, int n2, int n3) {
        int n4 = ~n;
        int n5 = ~n2;
        int n6 = ~n3 | n4;
        int n7 = n * 483 + n2 * 242 + (~n6 | ~(n4 | n5)) * -241 + (n | n2) * -482 + (~(n | n5) | ~(n2 | n6)) * 241;
        Object t;
        if (n7 != 1) {
            if (n7 != 2) {
                // Each call builds a new delegate iterator from source, so one handleToken can be
                // iterated more than once if its source allows that.
                Object[] objectArray2 = new Object[2];
                handleToken token = (handleToken) objectArray[0];
                int n8 = counter + 106;
                index = (~n8 + (n8 << 1)) % 128;
                objectArray2[0] = token.source.iterator();
                objectArray2[1] = token.mapper;
                t = (Iterator) internalFailureToken.Protection(objectArray2, -1376825526, 1376825527, (int) System.currentTimeMillis());
                System.identityHashCode(token);
                System.identityHashCode(token);
            } else {
                t = create(objectArray);
            }
        } else {
            Object[] objectArray2 = new Object[2];
            objectArray2[0] = (access100) objectArray[0];
            Object[] objectArray3 = (Object[]) objectArray[1];
            int n8 = index;
            int n9 = n8 & 0x31;
            counter = (n9 - ~-(-(n8 ^ 0x31 | n9)) - 1) % 128;
            // Arrays.asList gives a fixed-size list backed by the array rather than a copy, so
            // later writes to the array appear in later iterations. A null array throws
            // NullPointerException here.
            objectArray2[1] = Arrays.asList(objectArray3);
            // Uses the same key as ErrorHandler(access100, Iterable), so both overloads reach
            // create with {mapper, iterable}.
            t = (Iterable) BuildConfig(objectArray2, 264248174, -264248172, (int) System.currentTimeMillis());
            int n10 = counter;
            int n11 = n10 & 0x47;
            index = (n11 + (n10 ^ 0x47 | n11)) % 128;
        }
        return t;
    }

    @SafeVarargs
    public static <F, T> Iterable<T> ErrorHandler(access100<F, T> access100, F ... FArray) {
        return (Iterable) handleToken.BuildConfig(new Object[]{access100, FArray}, 1389428971, -1389428970, (int) System.currentTimeMillis());
    }

    public static <F, T> Iterable<T> ErrorHandler(access100<F, T> access100, Iterable<F> iterable) {
        return (Iterable) handleToken.BuildConfig(new Object[]{access100, iterable}, 264248174, -264248172, (int) System.currentTimeMillis());
    }

    private static Object create(Object[] objectArray) {
        access100 access100 = (access100) objectArray[0];
        Iterable iterable = (Iterable) objectArray[1];
        Object object = new handleToken<>(iterable, access100);
        int n = counter;
        int n2 = n & ~0x1D | ~n & 0x1D;
        int n3 = -(-((n & 0x1D) << 1));
        int n4 = (n2 & n3) + (n3 | n2);
        index = n4 % 128;
        if (n4 % 2 != 0) {
            throw null;
        }
        return object;
    }

    /**
     * Stores both references as given, so a null source or mapper fails only when iterator() or
     * next() runs.
     */
    private handleToken(Iterable<F> iterable, access100<F, T> access100) {
        this.source = iterable;
        this.mapper = access100;
    }

    @Override
    public final Iterator<T> iterator() {
        return (Iterator) handleToken.BuildConfig(new Object[]{this}, 1088900805, -1088900805, System.identityHashCode(this));
    }
}
