package app.tango.support;

import android.util.Base64;

import app.tango.internal.ResourceFactory;
import app.tango.o.JsonException;
import app.tango.o.JsonObject;
import app.tango.o.JsonTokener;

import com.welrorel.protection.model.Token;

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
            return ResourceFactory.readResource(new JsonObject(new JsonTokener(json)));
        } catch (IllegalArgumentException | JsonException e) {
            throw new TokenFormatException("Not a stored token: " + e.getMessage());
        }
    }
}
