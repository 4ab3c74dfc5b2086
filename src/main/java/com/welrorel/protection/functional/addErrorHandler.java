package com.welrorel.protection.functional;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins iterables.
 */
public final class addErrorHandler {

    private addErrorHandler() {
    }

    /**
     * Sum 1: the elements of each Iterable in the array args[0], in order; any other sum: the
     * elements of each Iterable that the Iterable args[0] gives, in order.
     */
    public static Object ErrorHandler(Object[] args, int first, int second, int salt) {
        Iterable<?> parts = first + second == 1 ? java.util.Arrays.asList((Iterable[]) args[0]) : (Iterable<?>) args[0];
        List<Object> joined = new ArrayList<>();
        for (Object part : parts) {
            for (Object element : (Iterable<?>) part) {
                joined.add(element);
            }
        }
        return joined;
    }
}
