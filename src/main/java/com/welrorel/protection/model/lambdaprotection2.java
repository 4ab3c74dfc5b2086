package com.welrorel.protection.model;

/**
 * The id of a challenge, which the token request names.
 */
public final class lambdaprotection2 extends Receiver {

    public lambdaprotection2(String id) {
        super(id);
    }
}
