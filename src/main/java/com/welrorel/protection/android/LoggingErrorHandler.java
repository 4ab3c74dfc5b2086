package com.welrorel.protection.android;

import com.welrorel.protection.functional.Receiver;

/**
 * Logs the throwable and handles it.
 */
final class LoggingErrorHandler implements ErrorHandler {
    private final Receiver<String> log;

    LoggingErrorHandler(Receiver<String> log) {
        this.log = log;
    }

    @Override
    public boolean handle(Throwable error) {
        return Protection.callReportThrowable(log, error);
    }
}
