package app.tango.protection;

/**
 * A key with the nonce to use it with.
 */
final class KeyWithNonce extends app.tango.core.IvParams {

    KeyWithNonce(CipherKey key, byte[] nonce) {
        super(key, nonce);
    }
}
