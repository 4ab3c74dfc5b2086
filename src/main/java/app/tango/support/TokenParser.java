package app.tango.support;

import android.util.Base64;

import app.tango.o.JsonException;
import app.tango.o.JsonObject;
import app.tango.o.JsonTokener;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;
import com.welrorel.protection.model.Token;
import com.welrorel.protection.model.internalFailureToken;

/**
 * Reads a stored token, as {@link TokenEncoder} or {@link TokenWriter} wrote it; a tag after '.'
 * is not part of the token.
 */
public final class TokenParser {

    private TokenParser() {
    }

    public static Token parse(EncodedToken encoded) throws TokenFormatException {
        String text = encoded.toString();
        int tag = text.indexOf('.');
        try {
            String json = new String(Base64.decode(tag < 0 ? text : text.substring(0, tag), Base64.NO_WRAP), TextEncoding.CHARSET);
            JsonObject token = new JsonObject(new JsonTokener(json));
            Object failure = token.opt("failureToken");
            return new Token(token.getString("token"), Integer.parseInt(token.getString("ttl")),
                    failure == null ? isSubclassErrorHandlingOn.<internalFailureToken>Protection()
                            : isSubclassErrorHandlingOn.protection(new internalFailureToken(failure.toString())));
        } catch (IllegalArgumentException | JsonException e) {
            throw new TokenFormatException("Not a stored token: " + e.getMessage());
        }
    }
}
