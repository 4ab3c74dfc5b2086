package com.welrorel.protection.model;

/**
 * The payload that a token request signs: the device signals and the client configuration.
 */
public final class setSubclassErrorHandlingOn {
    public final blockingGetToken protection;
    public final BuildConfig Protection;

    public setSubclassErrorHandlingOn(blockingGetToken signals, BuildConfig config) {
        this.protection = signals;
        this.Protection = config;
    }
}
