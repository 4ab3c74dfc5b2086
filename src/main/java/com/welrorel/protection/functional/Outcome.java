package com.welrorel.protection.functional;

import java.util.Objects;

/**
 * The name that the Protection API reads {@link Try} under.
 */
public final class Outcome<T, E extends Exception> extends lambdahandleToken5<T, E> {

    private Outcome(T value, E error) {
        super(value, error);
    }

    public static <T, E extends Exception> Outcome<T, E> success(T value) {
        return new Outcome<>(Objects.requireNonNull(value), null);
    }

    public static <T, E extends Exception> Outcome<T, E> failure(E error) {
        return new Outcome<>(null, Objects.requireNonNull(error));
    }

    /** As {@link lambdahandleToken5#Protection(Object[], int, int, int)}. */
    public static Object invoke(Object[] args, int first, int second, int salt) {
        return Protection(args, first, second, salt);
    }

    /** Hands the value to the receiver when successful. */
    public Outcome<T, E> onSuccess(Receiver<? super T> receiver) {
        ifPresent(receiver);
        return this;
    }

    @Override
    public <U> Outcome<U, E> map(Mapper<? super T, U> mapper) {
        return (Outcome<U, E>) Protection(mapper);
    }
}
