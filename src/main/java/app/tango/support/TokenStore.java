package app.tango.support;

import android.content.SharedPreferences;

import com.welrorel.protection.functional.Mapper;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Provider;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.Token;

/**
 * Keeps the last token in SharedPreferences under one key: accept stores it, get reads it back.
 */
public final class TokenStore implements Receiver<Token>, Provider<Maybe<Token>> {
    private final SharedPreferences preferences;
    private final Mapper<Token, String> writer;
    private final Mapper<String, Maybe<Token>> reader;
    private final String key;

    TokenStore(SharedPreferences preferences, Mapper<Token, String> writer, Mapper<String, Maybe<Token>> reader, String key) {
        this.preferences = preferences;
        this.writer = writer;
        this.reader = reader;
        this.key = key;
    }

    @Override
    public void accept(Token token) {
        preferences.edit().putString(key, writer.apply(token)).apply();
    }

    @Override
    public Maybe<Token> get() {
        String stored = preferences.getString(key, null);
        return stored == null ? Maybe.<Token>empty() : reader.apply(stored);
    }
}
