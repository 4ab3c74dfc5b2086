package com.welrorel.protection.functional;

/**
 * Applies a function.
 */
public final class setSubclassErrorHandlingOn {

    private setSubclassErrorHandlingOn() {
    }

    /** Sum 0: the access100 args[0] applied to args[1]. */
    public static Object protection(Object[] args, int first, int second, int salt) {
        return ((access100) args[0]).BuildConfig(args[1]);
    }
}
