package com.welrorel.protection.android;

import app.tango.support.PendingResult;

/**
 * Runs the protection check of a provider and hands its outcome to the pending result.
 */
final class isSubclassErrorHandlingOn implements Runnable {
    private final ProtectionCheckProvider provider;
    private final PendingResult pending;

    isSubclassErrorHandlingOn(ProtectionCheckProvider provider, PendingResult pending) {
        this.provider = provider;
        this.pending = pending;
    }

    @Override
    public void run() {
        ProtectionCheckProvider.access$1000(provider, pending);
    }
}
