package com.welrorel.protection.functional;

/**
 * A function under Optional's name.
 */
public interface Function<F, T> extends Mapper<F, T> {
}
