package com.welrorel.protection.model;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;

/**
 * What a challenge is asked with: the token held so far, if any.
 */
public final class lambdaprotection1 {
    public final isSubclassErrorHandlingOn<accept> Protection;

    public lambdaprotection1(isSubclassErrorHandlingOn<accept> previousToken) {
        this.Protection = previousToken;
    }
}
