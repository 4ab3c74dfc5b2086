package com.welrorel.protection.model;

/**
 * The name that the Protection API reads {@link addErrorHandler} under.
 */
public final class LicenceKey extends addErrorHandler {

    public LicenceKey(String value) {
        super(value);
    }
}
