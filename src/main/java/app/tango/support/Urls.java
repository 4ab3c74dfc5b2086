package app.tango.support;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Resolves a path against the service URL.
 */
public final class Urls {

    private Urls() {
    }

    public static URL resolve(URL base, String path) {
        try {
            return new URL(base, path);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
