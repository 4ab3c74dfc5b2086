package com.welrorel.protection.functional;

/**
 * A function from F to T that may throw E.
 */
public interface lambdaprotection4<F, T, E extends Exception> {
    T protection(F input) throws E;
}
