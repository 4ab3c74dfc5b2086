package com.welrorel.protection.model;

import app.tango.internal.CertificatePin;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;

/**
 * What the payload is built from: the app's credentials, the TLS details of the challenge
 * exchange, and the challenge.
 */
public final class handleToken {
    public final getToken credentials;
    public final isSubclassErrorHandlingOn<CertificatePin> tls;
    public final protection challenge;

    public handleToken(getToken credentials, isSubclassErrorHandlingOn<CertificatePin> tls, protection challenge) {
        this.credentials = credentials;
        this.tls = tls;
        this.challenge = challenge;
    }
}
