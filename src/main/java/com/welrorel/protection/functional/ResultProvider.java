package com.welrorel.protection.functional;

/**
 * Gives a result each time it is asked.
 */
public interface ResultProvider<T> {
    T provide();
}
