/*
 * Adapts a Certificate to the shared function interface, so buildReport can map each certificate
 * through CertificateReporter.invoke and get back that certificate's Iterable of values.
 */
package app.tango.o;

import java.security.cert.Certificate;

final class CertificateValuesFunction implements com.welrorel.protection.functional.access100 {
    public static final CertificateValuesFunction INSTANCE = new CertificateValuesFunction();

    public CertificateValuesFunction() {
    }

    @Override
    public final Object BuildConfig(Object obj) {
        return (Iterable) CertificateReporter.invoke(new Object[]{(Certificate) obj}, 952690538, -952690538,
                (int) System.currentTimeMillis());
    }
}
