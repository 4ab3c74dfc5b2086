package app.tango.o;

import com.welrorel.protection.functional.Receiver;

import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * The certificates to report; {@link CertificateReporter#buildReport} adds a callback that puts a
 * value it is given into the report.
 */
public final class ReportRequest {
    public final Certificate[] certificates;
    public final List<Receiver<String>> callbacks = new ArrayList<>();

    public ReportRequest(Certificate[] certificates) {
        this.certificates = certificates;
    }
}
