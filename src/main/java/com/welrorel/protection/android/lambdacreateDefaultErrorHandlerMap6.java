package com.welrorel.protection.android;

import app.tango.support.PendingResult;

/**
 * Runs the token check of a provider and hands its outcome to the pending result.
 */
final class lambdacreateDefaultErrorHandlerMap6 implements Runnable {
    private final ProtectionCheckProvider provider;
    private final PendingResult pending;

    lambdacreateDefaultErrorHandlerMap6(ProtectionCheckProvider provider, PendingResult pending) {
        this.provider = provider;
        this.pending = pending;
    }

    @Override
    public void run() {
        ProtectionCheckProvider.access$800(provider, pending);
    }
}
