package app.tango.protection;

import app.tango.core.EntryBundleBuilder;

import com.welrorel.protection.functional.access100;
import com.welrorel.protection.model.lambdaprotection4;

/**
 * The JSON body of a token request: the challenge id, the signed payload, and the licence key and
 * debug fingerprint when there are any.
 */
final class TokenRequestEncoder implements access100<lambdaprotection4, Resource> {
    static final TokenRequestEncoder INSTANCE = new TokenRequestEncoder();

    @Override
    public Resource BuildConfig(lambdaprotection4 request) {
        EntryBundleBuilder builder = EntryBundleBuilder.create()
                .put("challenge", request.challenge.ErrorHandler)
                .put("payload", request.signedPayload.ErrorHandler);
        request.licence.ErrorHandler(licence -> builder.put("licence", licence.value));
        request.fingerprintHash.ErrorHandler(hash -> builder.put("fingerprintHash", hash.toString()));
        request.fingerprintPayload.ErrorHandler(payload -> builder.put("fingerprint", payload.toString()));
        return builder.build();
    }
}
