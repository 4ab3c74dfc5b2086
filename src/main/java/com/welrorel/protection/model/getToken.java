package com.welrorel.protection.model;

import java.util.List;

/**
 * The app's credentials: its package name and the SHA-256 digests of its signing certificates,
 * as hex.
 */
public final class getToken {
    public final String packageName;
    public final List<String> signatures;

    public getToken(String packageName, List<String> signatures) {
        this.packageName = packageName;
        this.signatures = signatures;
    }
}
