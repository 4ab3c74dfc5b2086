package com.welrorel.protection.model;

/**
 * A pair of values.
 */
public final class lambdahandleToken5<A, B> {
    public final A getToken;
    public final B Protection;

    public lambdahandleToken5(A first, B second) {
        this.getToken = first;
        this.Protection = second;
    }
}
