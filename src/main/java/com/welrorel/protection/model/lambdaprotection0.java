package com.welrorel.protection.model;

import com.welrorel.protection.functional.lambdahandleToken5;

/**
 * Makes the timed result of a failed fetch.
 */
public final class lambdaprotection0 {

    private lambdaprotection0() {
    }

    /** Sum 0: the failure args[0] as an outcome, timed when it happened, good for no time. */
    public static Object getToken(Object[] args, int first, int second, int salt) {
        ProtectionException failure = (ProtectionException) args[0];
        return new isSubclassErrorHandlingOn<>(lambdahandleToken5.BuildConfig(failure), failure.time, 0L);
    }
}
