package app.tango.protection;

import app.tango.guard.StringSetDigest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Hashes the device fingerprint: the SHA-256 of each "name=value", in order, as hex.
 */
final class FingerprintSummaryBuilder {

    static FingerprintSummary build(DeviceInfo info) {
        LinkedHashSet<String> lines = new LinkedHashSet<>();
        for (Map.Entry<String, String> property : info.properties.entrySet()) {
            lines.add(property.getKey() + "=" + property.getValue());
        }
        byte[] hash = StringSetDigest.digestOf(() -> {
            try {
                return MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }, lines);
        return new FingerprintSummary(app.tango.o.setRendererPriorityPolicy.getToken(hash));
    }
}
