package com.welrorel.protection.model;

/**
 * The client's secret that stored tokens are tagged with.
 */
public final class TokenSecret {
    public final String secret;

    public TokenSecret(String secret) {
        this.secret = secret;
    }
}
