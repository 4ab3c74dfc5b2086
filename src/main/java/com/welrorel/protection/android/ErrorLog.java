package com.welrorel.protection.android;

import android.util.Log;

import com.welrorel.protection.functional.Receiver;

/**
 * Logs errors of the client.
 */
final class ErrorLog implements Receiver<String> {
    static final ErrorLog INSTANCE = new ErrorLog();

    @Override
    public void accept(String message) {
        Log.e("Protection", message);
    }
}
