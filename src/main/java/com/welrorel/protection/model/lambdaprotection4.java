package com.welrorel.protection.model;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;

/**
 * A token request: the challenge answered, the signed payload, the licence, and the debug
 * fingerprint's hash and payload when tracing.
 */
public final class lambdaprotection4 {
    public final lambdaprotection2 challenge;
    public final ErrorHandler signedPayload;
    public final isSubclassErrorHandlingOn<addErrorHandler> licence;
    public final isSubclassErrorHandlingOn<?> fingerprintHash;
    public final isSubclassErrorHandlingOn<?> fingerprintPayload;

    public lambdaprotection4(lambdaprotection2 challenge, ErrorHandler signedPayload,
            isSubclassErrorHandlingOn<addErrorHandler> licence, isSubclassErrorHandlingOn<?> fingerprintHash,
            isSubclassErrorHandlingOn<?> fingerprintPayload) {
        this.challenge = challenge;
        this.signedPayload = signedPayload;
        this.licence = licence;
        this.fingerprintHash = fingerprintHash;
        this.fingerprintPayload = fingerprintPayload;
    }
}
