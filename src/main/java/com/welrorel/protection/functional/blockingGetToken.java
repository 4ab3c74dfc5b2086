package com.welrorel.protection.functional;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Flattens iterators.
 */
public final class blockingGetToken {

    private blockingGetToken() {
    }

    /** Sum 0: the elements of each iterator that the iterator args[0] gives, in order. */
    public static Object ErrorHandler(Object[] args, int first, int second, int salt) {
        Iterator<Iterator<?>> outer = (Iterator<Iterator<?>>) args[0];
        return new Iterator<Object>() {
            private Iterator<?> current = Collections.emptyIterator();

            @Override
            public boolean hasNext() {
                while (!current.hasNext() && outer.hasNext()) {
                    current = outer.next();
                }
                return current.hasNext();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return current.next();
            }
        };
    }
}
