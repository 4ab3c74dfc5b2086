package app.tango.protection;

/**
 * A key for the stream cipher and the MAC.
 */
final class CipherKey extends app.tango.core.KeyParams {

    CipherKey(byte[] key) {
        super(key);
    }
}
