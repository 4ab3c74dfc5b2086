package com.welrorel.protection.functional;

import java.util.Objects;

/**
 * The name that the Protection API reads {@link Optional} under.
 */
public final class Maybe<T> extends isSubclassErrorHandlingOn<T> {
    private static final Maybe<Object> EMPTY = new Maybe<>(null);

    private Maybe(T value) {
        super(value);
    }

    public static <T> Maybe<T> of(T value) {
        return new Maybe<>(Objects.requireNonNull(value));
    }

    @SuppressWarnings("unchecked")
    public static <T> Maybe<T> empty() {
        return (Maybe<T>) EMPTY;
    }
}
