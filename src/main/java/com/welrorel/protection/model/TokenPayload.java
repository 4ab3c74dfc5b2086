package com.welrorel.protection.model;

/**
 * A token to be written for storage.
 */
public final class TokenPayload {
    public final Token token;

    public TokenPayload(Token token) {
        this.token = token;
    }
}
