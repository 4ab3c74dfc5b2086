package app.tango.internal;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;

import java.util.List;
import java.util.Map;

/**
 * What {@link HttpRequestExecutor} got back; the token fetcher reads it as
 * {@link app.tango.protection.HttpResponse}.
 */
public final class HttpResponse extends app.tango.protection.HttpResponse {

    private HttpResponse(int status, boolean successful, Map<String, List<String>> headers,
            isSubclassErrorHandlingOn<CertificatePin> metadata, String body) {
        super(status, successful, headers, metadata, body);
    }

    /** Sum 1: the response with status args[0], success args[1], headers, TLS details and body. */
    static Object create(Object[] args, int first, int second, int salt) {
        return new HttpResponse((Integer) args[0], (Boolean) args[1], (Map<String, List<String>>) args[2],
                (isSubclassErrorHandlingOn<CertificatePin>) args[3], (String) args[4]);
    }
}
