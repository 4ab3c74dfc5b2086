package com.welrorel.protection.android;

/**
 * Handles a throwable that a token call ran into; true when it handled it, so the call fails with
 * an internal failure instead of throwing.
 */
public interface ErrorHandler {
    boolean handle(Throwable error);
}
