package app.tango.support;

import com.welrorel.protection.model.TokenPayload;
import com.welrorel.protection.model.TokenSecret;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Writes a token for storage as {@link TokenEncoder} does, tagged after a '.' with its
 * HMAC-SHA256 under the client's secret, as hex.
 */
public final class TokenWriter {

    private TokenWriter() {
    }

    public static EncodedToken write(TokenSecret secret, TokenPayload payload) {
        String text = TokenEncoder.encode(payload.token).toString();
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.secret.getBytes(TextEncoding.CHARSET), "HmacSHA256"));
            byte[] tag = mac.doFinal(text.getBytes(TextEncoding.CHARSET));
            return new EncodedToken(text + "." + app.tango.o.setRendererPriorityPolicy.getToken(tag));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
