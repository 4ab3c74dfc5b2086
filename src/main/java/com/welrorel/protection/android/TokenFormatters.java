package com.welrorel.protection.android;

import com.welrorel.protection.functional.Mapper;
import com.welrorel.protection.model.Token;

/**
 * The text of a token that the client hands to the app: the value the service issued. This
 * format does not vary it, so it leaves the salt unused.
 */
final class TokenFormatters {

    private TokenFormatters() {
    }

    static Mapper<Token, String> create(RandomSalt salt) {
        return token -> token.getToken;
    }
}
