package app.tango.protection;

import app.tango.internal.ModelHandler;

import com.welrorel.protection.functional.access100;
import com.welrorel.protection.model.lambdaprotection4;

/**
 * The JSON body of a token request, as {@link ModelHandler#createRequest} builds it.
 */
final class TokenRequestEncoder implements access100<lambdaprotection4, Resource> {
    static final TokenRequestEncoder INSTANCE = new TokenRequestEncoder();

    @Override
    public Resource BuildConfig(lambdaprotection4 request) {
        return (Resource) ModelHandler.createRequest(request);
    }
}
