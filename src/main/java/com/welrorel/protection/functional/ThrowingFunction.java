package com.welrorel.protection.functional;

/**
 * {@link lambdaprotection4} under the Protection API's name.
 */
public interface ThrowingFunction<F, T, E extends Exception> extends lambdaprotection4<F, T, E> {
}
