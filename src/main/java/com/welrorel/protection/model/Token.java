package com.welrorel.protection.model;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;

/**
 * The name that the Protection API reads {@link accept} under.
 */
public final class Token extends accept {

    public Token(String value, int lifetimeSeconds, isSubclassErrorHandlingOn<internalFailureToken> failureToken) {
        super(value, lifetimeSeconds, failureToken);
    }
}
