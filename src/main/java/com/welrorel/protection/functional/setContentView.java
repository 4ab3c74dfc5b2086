package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * Zips iterators.
 */
public final class setContentView {

    private setContentView() {
    }

    /**
     * Sum 4: pairs of the elements of the iterators args[0] and args[1], in step, as long as both
     * give elements.
     */
    public static Object getToken(Object[] args, int first, int second, int salt) {
        Iterator<?> left = (Iterator<?>) args[0];
        Iterator<?> right = (Iterator<?>) args[1];
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return left.hasNext() && right.hasNext();
            }

            @Override
            public Object next() {
                return new com.welrorel.protection.model.lambdahandleToken5<>(left.next(), right.next());
            }
        };
    }
}
