package app.tango.internal;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;

import java.net.URL;
import java.util.Map;

/**
 * A request for {@link HttpRequestExecutor}: method, URL, headers and an optional body.
 */
public class HttpRequest implements app.tango.support.NetworkRequest {
    public enum Method {
        GET,
        POST,
    }

    public final Method method;
    public final URL url;
    public final Map<String, String> headers;
    public final isSubclassErrorHandlingOn<String> body;

    protected HttpRequest(Method method, URL url, Map<String, String> headers, isSubclassErrorHandlingOn<String> body) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
    }
}
