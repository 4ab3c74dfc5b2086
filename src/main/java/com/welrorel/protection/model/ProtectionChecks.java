package com.welrorel.protection.model;

import app.tango.support.PendingResult;

import com.welrorel.protection.functional.Outcome;

/**
 * The three protection checks, each a result that arrives when its check has run on the executor.
 */
public final class ProtectionChecks {
    public final PendingResult<Outcome<Boolean, Exception>> getToken;
    public final PendingResult<Outcome<Boolean, Exception>> protection;
    public final PendingResult<Outcome<Boolean, Exception>> protectionError;

    public ProtectionChecks(PendingResult<Outcome<Boolean, Exception>> getToken,
            PendingResult<Outcome<Boolean, Exception>> protection,
            PendingResult<Outcome<Boolean, Exception>> protectionError) {
        this.getToken = getToken;
        this.protection = protection;
        this.protectionError = protectionError;
    }
}
