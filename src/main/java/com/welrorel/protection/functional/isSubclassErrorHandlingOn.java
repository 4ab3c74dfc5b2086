package com.welrorel.protection.functional;

import java.util.Collections;
import java.util.Iterator;

/**
 * An optional value, iterable over zero or one element. Its factories return {@link Maybe}, its
 * other name, so a value built under either name can be read under both.
 */
public class isSubclassErrorHandlingOn<T> implements Iterable<T> {
    private final T value;

    isSubclassErrorHandlingOn(T value) {
        this.value = value;
    }

    /** A present value, which must not be null. */
    public static <T> isSubclassErrorHandlingOn<T> protection(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new Maybe<>(value);
    }

    /** No value. */
    public static <T> isSubclassErrorHandlingOn<T> Protection() {
        return new Maybe<>(null);
    }

    /** A present value, or none for null. */
    public static <T> isSubclassErrorHandlingOn<T> ErrorHandler(T value) {
        return new Maybe<>(value);
    }

    /**
     * Sum 1: args[0] or else args[1]; sum 2: args[0] flat-mapped through the access100 args[1].
     */
    public static Object BuildConfig(Object[] args, int first, int second, int salt) {
        isSubclassErrorHandlingOn optional = (isSubclassErrorHandlingOn) args[0];
        if (first + second == 2) {
            return optional.value == null ? optional : ((access100) args[1]).BuildConfig(optional.value);
        }
        return optional.value == null ? args[1] : optional.value;
    }

    public final boolean ErrorHandler() {
        return value != null;
    }

    /** Hands the value to the receiver when present. */
    public final isSubclassErrorHandlingOn<T> ErrorHandler(Receiver<? super T> receiver) {
        if (value != null) {
            receiver.accept(value);
        }
        return this;
    }

    /** The value; throws when there is none. */
    public final T getToken() {
        if (value == null) {
            throw new java.util.NoSuchElementException();
        }
        return value;
    }

    /** The value, or null when there is none. */
    public final T BuildConfig() {
        return value;
    }

    /** The value mapped, or none. */
    public final <U> isSubclassErrorHandlingOn<U> protection(access100<? super T, ? extends U> mapper) {
        return value == null ? Protection() : ErrorHandler((U) mapper.BuildConfig(value));
    }

    @Override
    public final Iterator<T> iterator() {
        return value == null ? Collections.<T>emptyIterator() : Collections.singleton(value).iterator();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof isSubclassErrorHandlingOn && java.util.Objects.equals(value, ((isSubclassErrorHandlingOn) other).value);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public final String toString() {
        return value == null ? "absent" : "present(" + value + ")";
    }
}
