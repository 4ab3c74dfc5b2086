package com.welrorel.protection.android;

import com.welrorel.protection.functional.Mapper;
import com.welrorel.protection.model.Token;

/**
 * Writes a token as the text the token store keeps.
 */
final class StoreWriter implements Mapper<Token, String> {
    static final StoreWriter INSTANCE = new StoreWriter();

    @Override
    public String apply(Token token) {
        return Protection.callDescribeAccept(token);
    }
}
