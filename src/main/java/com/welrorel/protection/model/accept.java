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
}
