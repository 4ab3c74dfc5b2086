package app.tango.protection;

import app.tango.core.KeystreamCipher;

/**
 * The encrypting mapper's name for {@link KeystreamCipher#invoke}: sum 1 sets up a cipher, sum 0
 * runs data through it.
 */
final class CipherCalls {

    private CipherCalls() {
    }

    static Object invoke(Object[] args, int first, int second, int salt) {
        return KeystreamCipher.invoke(args, first, second, salt);
    }
}
