package com.welrorel.protection.functional;

/**
 * The name that the Protection API reads {@link lambdahandleToken5} under.
 */
public final class Outcome<T, E extends Exception> extends lambdahandleToken5<T, E> {

    Outcome(T value, E error) {
        super(value, error);
    }

    public static <T, E extends Exception> Outcome<T, E> success(T value) {
        return (Outcome<T, E>) protection(value);
    }

    public static <T, E extends Exception> Outcome<T, E> failure(E error) {
        return (Outcome<T, E>) BuildConfig(error);
    }

    /** As {@link lambdahandleToken5#Protection(Object[], int, int, int)}. */
    public static Object invoke(Object[] args, int first, int second, int salt) {
        return Protection(args, first, second, salt);
    }

    /** Hands the value to the receiver when successful. */
    public Outcome<T, E> onSuccess(Receiver<? super T> receiver) {
        if (isSuccess()) {
            receiver.accept(value);
        }
        return this;
    }

    public <U> Outcome<U, E> map(access100<? super T, ? extends U> mapper) {
        return (Outcome<U, E>) Protection(mapper);
    }
}
