package com.welrorel.protection.android;

import com.welrorel.protection.functional.Outcome;

/**
 * The token of an outcome; a failed outcome throws its exception.
 */
final class ResultUnwrapper {

    private ResultUnwrapper() {
    }

    /** The value of the outcome args[0], through the outcome's get. */
    static Object invoke(Object[] args, int first, int second, int salt) {
        return Outcome.invoke(args, -931507945, 931507946, salt);
    }
}
