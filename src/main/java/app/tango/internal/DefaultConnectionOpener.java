package app.tango.internal;

import com.welrorel.protection.functional.lambdaprotection4;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens an HTTP connection to a URL.
 */
final class DefaultConnectionOpener implements lambdaprotection4<URL, HttpURLConnection, IOException> {
    static final DefaultConnectionOpener INSTANCE = new DefaultConnectionOpener();

    @Override
    public HttpURLConnection protection(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }
}
