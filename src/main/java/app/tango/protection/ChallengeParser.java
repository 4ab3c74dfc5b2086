package app.tango.protection;

import app.tango.o.JsonException;
import app.tango.o.JsonObject;
import app.tango.o.JsonTokener;

import com.welrorel.protection.functional.lambdaprotection4;

/**
 * Reads a challenge from the service's JSON answer, through {@link ProtectionFactory}.
 */
final class ChallengeParser implements lambdaprotection4<TextBody, com.welrorel.protection.model.protection, ChallengeException> {
    static final ChallengeParser INSTANCE = new ChallengeParser();

    @Override
    public com.welrorel.protection.model.protection protection(TextBody body) throws ChallengeException {
        try {
            return ProtectionFactory.createProtection(new JsonObject(new JsonTokener(body.toString())));
        } catch (JsonException e) {
            throw new ChallengeException("Unreadable challenge", e);
        }
    }
}
