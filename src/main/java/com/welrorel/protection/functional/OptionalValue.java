package com.welrorel.protection.functional;

/**
 * The configuration's name for {@link Optional}; of(null) is absent.
 */
public final class OptionalValue<T> extends isSubclassErrorHandlingOn<T> {

    private OptionalValue(T value) {
        super(value);
    }

    public static <T> OptionalValue<T> of(T value) {
        return new OptionalValue<>(value);
    }

    public static <T> OptionalValue<T> empty() {
        return new OptionalValue<>(null);
    }
}
