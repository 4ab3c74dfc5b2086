package com.welrorel.protection.model;

/**
 * The token that the service hands out beside a token, for the app to report failures with.
 */
public final class internalFailureToken {
    /** Its value. */
    public final String ErrorHandler;

    public internalFailureToken(String value) {
        this.ErrorHandler = value;
    }
}
