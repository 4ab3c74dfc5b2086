package com.welrorel.protection.functional;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Repeats what an iterator gives.
 */
public final class removeErrorHandler {

    private removeErrorHandler() {
    }

    /**
     * Sum 0: the elements of the iterator args[0], then the same elements again, without end; an
     * empty iterator gives nothing.
     */
    public static Object getToken(Object[] args, int first, int second, int salt) {
        Iterator<?> source = (Iterator<?>) args[0];
        return new Iterator<Object>() {
            private final List<Object> seen = new ArrayList<>();
            private int replay = -1;

            @Override
            public boolean hasNext() {
                return source.hasNext() || !seen.isEmpty();
            }

            @Override
            public Object next() {
                if (replay < 0 && source.hasNext()) {
                    Object element = source.next();
                    seen.add(element);
                    return element;
                }
                if (seen.isEmpty()) {
                    throw new NoSuchElementException();
                }
                replay = (replay + 1) % seen.size();
                return seen.get(replay);
            }
        };
    }
}
