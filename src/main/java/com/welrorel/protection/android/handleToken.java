package com.welrorel.protection.android;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Runs the protection check.
 */
final class handleToken implements Callable<Boolean> {
    private final Context context;

    handleToken(Context context) {
        this.context = context;
    }

    @Override
    public Boolean call() {
        return ProtectionCheckProvider.access$900(context);
    }
}
