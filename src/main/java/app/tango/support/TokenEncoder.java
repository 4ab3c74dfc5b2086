package app.tango.support;

import android.util.Base64;

import app.tango.core.EntryBundleBuilder;

import com.welrorel.protection.model.Token;

/**
 * Writes a token as text to store: Base64 of its JSON, the form {@link TokenParser} reads.
 */
public final class TokenEncoder {

    private TokenEncoder() {
    }

    public static EncodedToken encode(Token token) {
        EntryBundleBuilder json = EntryBundleBuilder.create().put("token", token.getToken).put("ttl", token.protection);
        token.ErrorHandler.ErrorHandler(failure -> json.put("failureToken", failure.ErrorHandler));
        return new EncodedToken(Base64.encodeToString(json.build().toString().getBytes(TextEncoding.CHARSET), Base64.NO_WRAP));
    }
}
