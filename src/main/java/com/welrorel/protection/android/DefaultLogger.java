package com.welrorel.protection.android;

import android.util.Log;

import com.welrorel.protection.functional.Receiver;

/**
 * Logs what the client does.
 */
final class DefaultLogger implements Receiver<String> {
    static final DefaultLogger INSTANCE = new DefaultLogger();

    @Override
    public void accept(String message) {
        Log.i("Protection", message);
    }
}
