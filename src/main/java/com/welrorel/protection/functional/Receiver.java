package com.welrorel.protection.functional;

/**
 * Takes values; a {@link ValueConsumer} under the Protection API's name.
 */
public interface Receiver<T> extends ValueConsumer<T> {
}
