package com.welrorel.protection.functional;

/**
 * {@link Optional} under the names that the protection code calls it by; Optional does the work.
 * Its factories return {@link Maybe}, its other name.
 */
public class isSubclassErrorHandlingOn<T> extends Optional<T> {

    isSubclassErrorHandlingOn(T value) {
        super(value);
    }

    /** A present value, which must not be null. */
    public static <T> isSubclassErrorHandlingOn<T> protection(T value) {
        return Maybe.of(value);
    }

    /** No value. */
    public static <T> isSubclassErrorHandlingOn<T> Protection() {
        return Maybe.empty();
    }

    /** A present value, or none for null. */
    public static <T> isSubclassErrorHandlingOn<T> ErrorHandler(T value) {
        return value == null ? Protection() : protection(value);
    }

    /** {@link Optional#dispatch}: orElse or flatTransform, selected by the keys. */
    public static Object BuildConfig(Object[] args, int first, int second, int salt) {
        return dispatch(args, first, second, salt);
    }

    public final boolean ErrorHandler() {
        return isPresent();
    }

    public final isSubclassErrorHandlingOn<T> ErrorHandler(Receiver<? super T> receiver) {
        ifPresent(receiver);
        return this;
    }

    public final T getToken() {
        return get();
    }

    public final T BuildConfig() {
        return orNull();
    }

    /** As {@link Optional#transform}, for the protection code's functions. */
    public final <U> isSubclassErrorHandlingOn<U> protection(access100<? super T, ? extends U> mapper) {
        return isPresent() ? protection(mapper.BuildConfig(get())) : Protection();
    }
}
