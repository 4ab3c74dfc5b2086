package app.tango.o;

import com.welrorel.protection.functional.Receiver;

/**
 * Puts a value into the report being built.
 */
final class ReportCallback implements Receiver<String> {
    private final ReportBuilder builder;

    ReportCallback(ReportBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(String value) {
        CertificateReporter.access$900(builder, value);
    }
}
