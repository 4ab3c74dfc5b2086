package com.welrorel.protection.functional;

/**
 * A function of two values.
 */
public interface BuildConfig<A, B, R> {
    R getToken(A first, B second);
}
