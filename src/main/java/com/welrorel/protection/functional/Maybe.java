package com.welrorel.protection.functional;

/**
 * The name that the Protection API reads {@link isSubclassErrorHandlingOn} under.
 */
public final class Maybe<T> extends isSubclassErrorHandlingOn<T> {

    Maybe(T value) {
        super(value);
    }

    public static <T> Maybe<T> of(T value) {
        return (Maybe<T>) protection(value);
    }

    public static <T> Maybe<T> empty() {
        return (Maybe<T>) Protection();
    }

    public boolean isPresent() {
        return ErrorHandler();
    }

    public T get() {
        return getToken();
    }
}
