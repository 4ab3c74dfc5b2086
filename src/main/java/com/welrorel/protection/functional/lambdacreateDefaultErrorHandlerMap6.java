package com.welrorel.protection.functional;

/**
 * Supplies a value on each call.
 */
public interface lambdacreateDefaultErrorHandlerMap6<T> {
    T BuildConfig();
}
