package com.welrorel.protection.model;

/**
 * Who asks for a challenge: ErrorHandler is the app's package name.
 */
public final class removeErrorHandler {
    public final String ErrorHandler;

    public removeErrorHandler(String packageName) {
        this.ErrorHandler = packageName;
    }
}
