package com.welrorel.protection.model;

/**
 * A challenge from the service: its id, and the nonce to sign.
 */
public final class protection {
    public final lambdaprotection2 getToken;
    public final lambdaprotection3 protection;

    public protection(lambdaprotection2 id, lambdaprotection3 nonce) {
        this.getToken = id;
        this.protection = nonce;
    }
}
