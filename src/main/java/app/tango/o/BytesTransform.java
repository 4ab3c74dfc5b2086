package app.tango.o;

import com.welrorel.protection.functional.access100;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The SHA-256 digest of the bytes.
 */
final class BytesTransform implements access100<byte[], byte[]> {
    static final BytesTransform INSTANCE = new BytesTransform();

    @Override
    public byte[] BuildConfig(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
