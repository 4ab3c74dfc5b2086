package app.tango.protection;

import app.tango.internal.CertificatePin;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;

import java.util.List;
import java.util.Map;

/**
 * An HTTP response: status, whether it is 2xx, headers, the TLS details of an HTTPS connection
 * and the body.
 */
public class HttpResponse implements app.tango.support.NetworkResponse {
    public final int status;
    public final boolean successful;
    public final Map<String, List<String>> headers;
    public final isSubclassErrorHandlingOn<CertificatePin> metadata;
    public final String body;

    protected HttpResponse(int status, boolean successful, Map<String, List<String>> headers,
            isSubclassErrorHandlingOn<CertificatePin> metadata, String body) {
        this.status = status;
        this.successful = successful;
        this.headers = headers;
        this.metadata = metadata;
        this.body = body;
    }
}
