package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * Folds an iterator.
 */
public final class ErrorHandler {

    private ErrorHandler() {
    }

    /** Sum 0: args[1] combined with each element of the iterator args[0] by the BuildConfig args[2]. */
    public static Object BuildConfig(Object[] args, int first, int second, int salt) {
        Iterator<?> elements = (Iterator<?>) args[0];
        Object result = args[1];
        BuildConfig reducer = (BuildConfig) args[2];
        while (elements.hasNext()) {
            result = reducer.getToken(result, elements.next());
        }
        return result;
    }
}
