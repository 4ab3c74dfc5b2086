package com.welrorel.protection.functional;

/**
 * Iterates.
 */
public final class Protection {

    private Protection() {
    }

    /** Sum 1: an iterator over the Iterable args[0]. */
    public static Object ErrorHandler(Object[] args, int first, int second, int salt) {
        return ((Iterable<?>) args[0]).iterator();
    }
}
