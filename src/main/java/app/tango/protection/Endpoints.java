package app.tango.protection;

import com.welrorel.protection.functional.access100;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * The service's endpoints: tokens are asked for at the URL the client is given.
 */
final class Endpoints {
    static final access100<URL, URI> TOKEN = url -> {
        try {
            return url.toURI();
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    };

    private Endpoints() {
    }
}
