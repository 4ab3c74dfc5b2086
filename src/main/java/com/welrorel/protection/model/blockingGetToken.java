package com.welrorel.protection.model;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;

import java.util.Map;

/**
 * The device signals that the payload signature covers: the SDK level, the screen density, whether
 * the app is debuggable and whether adb and the developer options are on, the app's package, its
 * installer, the build's fingerprint, the device's locale tag and its system settings.
 */
public final class blockingGetToken {
    public final Integer getToken;
    public final Integer protection;
    public final boolean Protection;
    public final boolean ErrorHandler;
    public final boolean BuildConfig;
    public final String createDefaultErrorHandlerMap;
    public final isSubclassErrorHandlingOn<String> blockingGetToken;
    public final String internalFailureToken;
    public final isSubclassErrorHandlingOn<String> addErrorHandler;
    public final Map<String, String> handleToken;

    public blockingGetToken(Integer sdkLevel, Integer density, boolean debuggable, boolean adb, boolean developerOptions,
            String packageName, isSubclassErrorHandlingOn<String> installer, String buildFingerprint,
            isSubclassErrorHandlingOn<String> localeTag, Map<String, String> settings) {
        this.getToken = sdkLevel;
        this.protection = density;
        this.Protection = debuggable;
        this.ErrorHandler = adb;
        this.BuildConfig = developerOptions;
        this.createDefaultErrorHandlerMap = packageName;
        this.blockingGetToken = installer;
        this.internalFailureToken = buildFingerprint;
        this.addErrorHandler = localeTag;
        this.handleToken = settings;
    }
}
