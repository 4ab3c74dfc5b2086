package com.welrorel.protection.functional;

/**
 * A function from F to T.
 */
public interface access100<F, T> {
    T BuildConfig(F input);
}
