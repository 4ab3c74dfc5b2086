package app.tango.protection;

import app.tango.internal.UrlHelper;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.Map;

/**
 * An endpoint with query parameters added, through {@link UrlHelper#withQuery}.
 */
final class UrlBuilder {

    private UrlBuilder() {
    }

    static URL build(URI endpoint, Map<String, String> parameters) throws MalformedURLException {
        return UrlHelper.withQuery(endpoint, parameters);
    }
}
