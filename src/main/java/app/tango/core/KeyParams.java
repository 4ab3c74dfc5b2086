package app.tango.core;

/**
 * A cipher key; a {@link app.tango.crypto.MacKey}, so that one key can serve the cipher and the MAC.
 */
public class KeyParams extends app.tango.crypto.MacKey implements CipherParams {

    public KeyParams(byte[] key) {
        super(key);
    }

    /** Sum 0: the key bytes of the key args[0]. */
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        return unwrap(args, first, second, salt);
    }
}
