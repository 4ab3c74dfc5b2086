package com.usabilla.sdk.ixrarex

import android.util.Log

object Logger {
    private const val TAG = "ixrarex"

    fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    fun logError(message: String) {
        Log.e(TAG, message)
    }
}
