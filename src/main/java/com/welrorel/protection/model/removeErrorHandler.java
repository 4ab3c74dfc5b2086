package com.welrorel.protection.model;

/**
 * Who asks for a challenge: ErrorHandler names the platform, e.g. "android/35".
 */
public final class removeErrorHandler {
    public final String ErrorHandler;

    public removeErrorHandler(String platform) {
        this.ErrorHandler = platform;
    }
}
