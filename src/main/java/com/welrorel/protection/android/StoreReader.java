package com.welrorel.protection.android;

import com.welrorel.protection.functional.Mapper;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.model.Token;

/**
 * Reads back a token that the token store kept, or none.
 */
final class StoreReader implements Mapper<String, Maybe<Token>> {
    static final StoreReader INSTANCE = new StoreReader();

    @Override
    public Maybe<Token> apply(String text) {
        return Protection.callParseToken(text);
    }
}
