package app.tango.support;

import android.util.Base64;

import app.tango.internal.ResourceFactory;

import com.welrorel.protection.model.Token;

/**
 * Writes a token as text to store: Base64 of the object that
 * {@link ResourceFactory#createResource} builds, the form {@link TokenParser} reads.
 */
public final class TokenEncoder {

    private TokenEncoder() {
    }

    public static EncodedToken encode(Token token) {
        String json = ResourceFactory.createResource(token).toString();
        return new EncodedToken(Base64.encodeToString(json.getBytes(TextEncoding.CHARSET), Base64.NO_WRAP));
    }
}
