package com.welrorel.protection.android;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Runs the error-handling check.
 */
final class addErrorHandler implements Callable<Boolean> {
    private final Context context;

    addErrorHandler(Context context) {
        this.context = context;
    }

    @Override
    public Boolean call() {
        return ProtectionCheckProvider.access$1100(context);
    }
}
