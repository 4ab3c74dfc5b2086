package com.welrorel.protection.functional;

/**
 * The outcome of a computation: a value, or the exception it failed with. Its factories return
 * {@link Outcome}, its other name, so an outcome built under either name can be read under both.
 */
public class lambdahandleToken5<T, E extends Exception> {
    final T value;
    final E error;

    lambdahandleToken5(T value, E error) {
        this.value = value;
        this.error = error;
    }

    /** A successful outcome. */
    public static <T, E extends Exception> lambdahandleToken5<T, E> protection(T value) {
        return new Outcome<>(value, null);
    }

    /** A successful outcome. */
    public static <T, E extends Exception> lambdahandleToken5<T, E> ErrorHandler(T value) {
        return protection(value);
    }

    /** A failed outcome. */
    public static <T, E extends Exception> lambdahandleToken5<T, E> BuildConfig(E error) {
        if (error == null) {
            throw new NullPointerException();
        }
        return new Outcome<>(null, error);
    }

    /**
     * Sum 1: the value of args[0], or its error thrown; sum 2: args[0] as a {@link Maybe} of its
     * value; any other sum: the value of args[0], or the access100 args[1] applied to its error.
     */
    public static Object Protection(Object[] args, int first, int second, int salt) {
        lambdahandleToken5 outcome = (lambdahandleToken5) args[0];
        switch (first + second) {
            case 1:
                if (outcome.error != null) {
                    throw lambdahandleToken5.<RuntimeException>sneakyThrow(outcome.error);
                }
                return outcome.value;
            case 2:
                return outcome.error == null ? Maybe.of(outcome.value) : Maybe.empty();
            default:
                return outcome.error == null ? outcome.value : ((access100) args[1]).BuildConfig(outcome.error);
        }
    }

    public final boolean isSuccess() {
        return error == null;
    }

    /** The value; a failed outcome throws its error. */
    public final T get() throws E {
        if (error != null) {
            throw error;
        }
        return value;
    }

    /** The value mapped, or the same error. */
    public final <U> lambdahandleToken5<U, E> Protection(access100<? super T, ? extends U> mapper) {
        return error == null ? protection((U) mapper.BuildConfig(value)) : BuildConfig(error);
    }

    private static <X extends Throwable> X sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }

    @Override
    public final String toString() {
        return error == null ? "success(" + value + ")" : "failure(" + error + ")";
    }
}
