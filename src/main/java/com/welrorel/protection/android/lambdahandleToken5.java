package com.welrorel.protection.android;

import app.tango.support.PendingResult;

/**
 * Runs the protection-error check of a provider and hands its outcome to the pending result.
 */
final class lambdahandleToken5 implements Runnable {
    private final ProtectionCheckProvider provider;
    private final PendingResult pending;

    lambdahandleToken5(ProtectionCheckProvider provider, PendingResult pending) {
        this.provider = provider;
        this.pending = pending;
    }

    @Override
    public void run() {
        ProtectionCheckProvider.access$1200(provider, pending);
    }
}
