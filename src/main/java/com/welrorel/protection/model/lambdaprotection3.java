package com.welrorel.protection.model;

/**
 * The nonce of a challenge, which the payload signature covers.
 */
public final class lambdaprotection3 extends Receiver {

    public lambdaprotection3(String nonce) {
        super(nonce);
    }
}
