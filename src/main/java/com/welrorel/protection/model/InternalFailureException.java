package com.welrorel.protection.model;

import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.isSubclassErrorHandlingOn;

/**
 * The client failed; retryAfter is how long to wait before the next attempt, when it is known.
 */
public final class InternalFailureException extends ProtectionException {
    public final isSubclassErrorHandlingOn<Long> retryAfter;

    public InternalFailureException(Throwable cause, long time) {
        this(cause, time, Maybe.<Long>empty());
    }

    public InternalFailureException(Throwable cause, long time, isSubclassErrorHandlingOn<Long> retryAfter) {
        super(cause, time);
        this.retryAfter = retryAfter;
    }
}
