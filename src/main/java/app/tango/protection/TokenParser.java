package app.tango.protection;

import app.tango.o.JsonException;
import app.tango.o.JsonObject;
import app.tango.o.JsonTokener;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;
import com.welrorel.protection.functional.lambdaprotection4;
import com.welrorel.protection.model.InternalFailureException;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.Token;
import com.welrorel.protection.model.internalFailureToken;

/**
 * Reads the token from the service's JSON answer: "token", its lifetime "ttl" in seconds, and an
 * optional "failureToken".
 */
final class TokenParser implements lambdaprotection4<TextBody, com.welrorel.protection.model.accept, ProtectionException> {
    static final TokenParser INSTANCE = new TokenParser();

    @Override
    public com.welrorel.protection.model.accept protection(TextBody body) throws ProtectionException {
        try {
            JsonObject json = new JsonObject(new JsonTokener(body.toString()));
            Object failureToken = json.opt("failureToken");
            return new Token(json.getString("token"), Integer.parseInt(json.getString("ttl")),
                    failureToken == null ? isSubclassErrorHandlingOn.<internalFailureToken>Protection()
                            : isSubclassErrorHandlingOn.protection(new internalFailureToken(failureToken.toString())));
        } catch (JsonException | NumberFormatException e) {
            throw new InternalFailureException(e, System.currentTimeMillis());
        }
    }
}
