package app.tango.o;

import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.concurrent.Callable;

/**
 * The encoded form of a certificate.
 */
final class CertificateBytesSupplier implements Callable<byte[]> {
    private final Certificate certificate;

    CertificateBytesSupplier(Certificate certificate) {
        this.certificate = certificate;
    }

    @Override
    public byte[] call() throws CertificateEncodingException {
        return certificate.getEncoded();
    }
}
