package com.welrorel.protection.model;

/**
 * The licence key that the token requests carry; made as {@link LicenceKey}, its other name.
 */
public class addErrorHandler {
    /** The key as the service issued it. */
    public final String value;

    addErrorHandler(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.value = value;
    }
}
