package com.welrorel.protection.model;

/**
 * A token could not be had; time is when it failed, by the client's clock.
 */
public class ProtectionException extends Exception {
    public final long time;

    public ProtectionException(Throwable cause, long time) {
        super(cause);
        this.time = time;
    }
}
