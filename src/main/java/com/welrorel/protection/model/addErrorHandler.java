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

    @Override
    public final boolean equals(Object other) {
        return other instanceof addErrorHandler && value.equals(((addErrorHandler) other).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
