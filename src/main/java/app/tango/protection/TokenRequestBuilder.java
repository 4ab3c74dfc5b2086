package app.tango.protection;

import app.tango.internal.HttpRequest;

/**
 * The request for a token at a URL, with its encoded body.
 */
final class TokenRequestBuilder {
    static final com.welrorel.protection.functional.BuildConfig<java.net.URL, com.welrorel.protection.model.createDefaultErrorHandlerMap<com.welrorel.protection.model.lambdaprotection4>, HttpRequest> INSTANCE = TokenFetcher::access$1900;

    private TokenRequestBuilder() {
    }
}
