package com.welrorel.protection.android;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Runs the handle-token check.
 */
final class blockingGetToken implements Callable<Boolean> {
    private final Context context;

    blockingGetToken(Context context) {
        this.context = context;
    }

    @Override
    public Boolean call() {
        return ProtectionCheckProvider.access$1300(context);
    }
}
