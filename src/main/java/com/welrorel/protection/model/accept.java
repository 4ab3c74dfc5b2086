package com.welrorel.protection.model;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;

/**
 * A token the service issued: its value, how many seconds it lives, and the failure token that
 * may come with it. Tokens are made as {@link Token}, its other name.
 */
public class accept {
    /** The token's value. */
    public final String getToken;
    /** Its lifetime in seconds. */
    public final int protection;
    public final isSubclassErrorHandlingOn<internalFailureToken> ErrorHandler;

    accept(String value, int lifetimeSeconds, isSubclassErrorHandlingOn<internalFailureToken> failureToken) {
        this.getToken = value;
        this.protection = lifetimeSeconds;
        this.ErrorHandler = failureToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof accept)) {
            return false;
        }
        accept token = (accept) other;
        return getToken.equals(token.getToken) && protection == token.protection && ErrorHandler.equals(token.ErrorHandler);
    }

    @Override
    public final int hashCode() {
        return (getToken.hashCode() * 31 + protection) * 31 + ErrorHandler.hashCode();
    }
}
