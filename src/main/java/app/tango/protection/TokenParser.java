package app.tango.protection;

import app.tango.internal.ResourceFactory;
import app.tango.o.JsonException;
import app.tango.o.JsonObject;
import app.tango.o.JsonTokener;

import com.welrorel.protection.functional.lambdaprotection4;
import com.welrorel.protection.model.InternalFailureException;
import com.welrorel.protection.model.ProtectionException;

/**
 * Reads the token from the service's JSON answer, as {@link ResourceFactory#readResource} reads it.
 */
final class TokenParser implements lambdaprotection4<TextBody, com.welrorel.protection.model.accept, ProtectionException> {
    static final TokenParser INSTANCE = new TokenParser();

    @Override
    public com.welrorel.protection.model.accept protection(TextBody body) throws ProtectionException {
        try {
            return ResourceFactory.readResource(new JsonObject(new JsonTokener(body.toString())));
        } catch (JsonException | NumberFormatException e) {
            throw new InternalFailureException(e, System.currentTimeMillis());
        }
    }
}
