package com.welrorel.protection.model;

/**
 * One signal of the device: its name, value and source, and a numeric kind.
 */
public class values {
    public final String getToken;
    public final String BuildConfig;
    public final String ErrorHandler;
    public final int Protection;

    public values(String name, String value, String source, int kind) {
        this.getToken = name;
        this.BuildConfig = value;
        this.ErrorHandler = source;
        this.Protection = kind;
    }
}
