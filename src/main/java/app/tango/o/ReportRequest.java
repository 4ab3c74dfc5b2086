package app.tango.o;

import java.security.cert.Certificate;

/**
 * The certificates to report.
 */
public final class ReportRequest {
    public final Certificate[] certificates;

    public ReportRequest(Certificate[] certificates) {
        this.certificates = certificates;
    }
}
