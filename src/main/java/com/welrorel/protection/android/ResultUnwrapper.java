package com.welrorel.protection.android;

import com.welrorel.protection.functional.Outcome;

/**
 * The token of an outcome; a failed outcome throws its exception.
 */
final class ResultUnwrapper {

    private ResultUnwrapper() {
    }

    /** Sum 0: the value of the outcome args[0]. */
    static Object invoke(Object[] args, int first, int second, int salt) {
        return Outcome.invoke(args, 0, 1, salt);
    }
}
