package app.tango.support;

import app.tango.internal.UrlHelper;

import java.net.URL;

/**
 * Resolves a path against the service URL, as {@link UrlHelper#withPath} does.
 */
public final class Urls {

    private Urls() {
    }

    public static URL resolve(URL base, String path) {
        return UrlHelper.withPath(base, path);
    }
}
