package com.welrorel.protection.android;

import app.tango.core.ErrorLogger;

import com.welrorel.protection.functional.Receiver;

/**
 * Logs what the client does through {@link ErrorLogger#debug}.
 */
final class DefaultLogger implements Receiver<String> {
    static final DefaultLogger INSTANCE = new DefaultLogger();

    @Override
    public void accept(String message) {
        ErrorLogger.debug(message);
    }
}
