package com.welrorel.protection.functional;

/**
 * {@link Try} under the names that the protection code calls it by; Try does the work. Its
 * factories return {@link Outcome}, its other name.
 */
public class lambdahandleToken5<T, E extends Exception> extends Try<T, E> {

    lambdahandleToken5(T value, E error) {
        super(value, error);
    }

    /** A successful outcome of a value, which must not be null. */
    public static <T, E extends Exception> lambdahandleToken5<T, E> protection(T value) {
        return Outcome.success(value);
    }

    public static <T, E extends Exception> lambdahandleToken5<T, E> ErrorHandler(T value) {
        return protection(value);
    }

    /** A failed outcome. */
    public static <T, E extends Exception> lambdahandleToken5<T, E> BuildConfig(E error) {
        return Outcome.failure(error);
    }

    /** {@link Try#dispatch}: get, toOptional or recover, selected by the keys. */
    public static Object Protection(Object[] args, int first, int second, int salt) {
        return dispatch(args, first, second, salt);
    }

    public final boolean isSuccess() {
        return !hasError();
    }

    /** The value mapped, or the same failure. */
    @SuppressWarnings("unchecked")
    public final <U> lambdahandleToken5<U, E> Protection(access100<? super T, ? extends U> mapper) {
        return hasError() ? (lambdahandleToken5<U, E>) this : protection(mapper.BuildConfig(get()));
    }
}
