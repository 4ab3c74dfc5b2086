package com.welrorel.protection.android;

import app.tango.core.ErrorLogger;

import com.welrorel.protection.functional.Receiver;

/**
 * Logs errors of the client through {@link ErrorLogger#warn}.
 */
final class ErrorLog implements Receiver<String> {
    static final ErrorLog INSTANCE = new ErrorLog();

    @Override
    public void accept(String message) {
        ErrorLogger.warn(message);
    }
}
