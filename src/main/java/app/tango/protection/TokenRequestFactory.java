package app.tango.protection;

import app.tango.internal.HttpRequest;

import com.welrorel.protection.functional.BuildConfig;
import com.welrorel.protection.functional.access100;
import com.welrorel.protection.model.createDefaultErrorHandlerMap;
import com.welrorel.protection.model.lambdaprotection4;

import java.net.URL;

/**
 * Makes the token request for an encoded body, at the service URL.
 */
final class TokenRequestFactory implements access100<createDefaultErrorHandlerMap<lambdaprotection4>, HttpRequest> {
    private final BuildConfig<URL, createDefaultErrorHandlerMap<lambdaprotection4>, HttpRequest> builder;
    private final URL url;

    TokenRequestFactory(BuildConfig<URL, createDefaultErrorHandlerMap<lambdaprotection4>, HttpRequest> builder, URL url) {
        this.builder = builder;
        this.url = url;
    }

    @Override
    public HttpRequest BuildConfig(createDefaultErrorHandlerMap<lambdaprotection4> encoded) {
        return TokenFetcher.access$1000(builder, url, encoded);
    }
}
