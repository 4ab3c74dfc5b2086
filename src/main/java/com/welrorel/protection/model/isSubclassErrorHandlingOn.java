package com.welrorel.protection.model;

/**
 * The token fetcher's name for {@link Timed}: getToken is when the value was had, Protection how
 * long it stays good.
 */
public final class isSubclassErrorHandlingOn<T> extends Timed<T> {
    public final long getToken;
    public final long Protection;

    public isSubclassErrorHandlingOn(T value, long time, long lifetime) {
        super(value, time, lifetime);
        this.getToken = time;
        this.Protection = lifetime;
    }

    /** As {@link Timed#invoke}. */
    public static Object getToken(Object[] args, int first, int second, int salt) {
        return invoke(args, first, second, salt);
    }
}
