package app.tango.protection;

import app.tango.crypto.MacParameters;
import app.tango.crypto.Poly1305Mac;

/**
 * The encrypting mapper's MAC: {@link Poly1305Mac}, under the names it calls.
 */
final class MacEngine {
    private final Poly1305Mac mac = new Poly1305Mac();

    void init(MacParameters key) {
        mac.setKey(key);
    }

    void update(byte[] input, int offset, int length) {
        mac.update(input, offset, length);
    }

    int doFinal(byte[] out, int offset) {
        return mac.digest(out, offset);
    }
}
