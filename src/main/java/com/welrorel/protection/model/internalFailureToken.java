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

    @Override
    public boolean equals(Object other) {
        return other instanceof internalFailureToken && ErrorHandler.equals(((internalFailureToken) other).ErrorHandler);
    }

    @Override
    public int hashCode() {
        return ErrorHandler.hashCode();
    }
}
