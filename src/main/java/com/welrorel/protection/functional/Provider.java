package com.welrorel.protection.functional;

/**
 * A supplier under the Protection API's name; get() and BuildConfig() give the same value.
 */
public interface Provider<T> extends lambdacreateDefaultErrorHandlerMap6<T> {
    T get();

    @Override
    default T BuildConfig() {
        return get();
    }
}
