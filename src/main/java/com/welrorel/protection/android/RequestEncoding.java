package com.welrorel.protection.android;

import android.os.Build;

import app.tango.shield.HandlerPayloadFactory;
import app.tango.shield.PayloadValue;

import com.welrorel.protection.functional.access100;
import com.welrorel.protection.model.lambdaprotection1;
import com.welrorel.protection.model.removeErrorHandler;

/**
 * The body of a challenge request: the platform that asks, and the token held so far.
 */
final class RequestEncoding implements access100<lambdaprotection1, PayloadValue> {
    static final RequestEncoding INSTANCE = new RequestEncoding();

    @Override
    public PayloadValue BuildConfig(lambdaprotection1 request) {
        return HandlerPayloadFactory.buildPayload(new removeErrorHandler("android/" + Build.VERSION.SDK_INT), request);
    }
}
