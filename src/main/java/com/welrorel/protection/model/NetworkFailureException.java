package com.welrorel.protection.model;

/**
 * The service could not be reached, or answered with something unusable.
 */
public final class NetworkFailureException extends ProtectionException {

    public NetworkFailureException(Throwable cause, long time) {
        super(cause, time);
    }
}
