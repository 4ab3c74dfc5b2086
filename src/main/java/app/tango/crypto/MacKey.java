package app.tango.crypto;

/**
 * A secret key: a copy of the bytes it is made with.
 */
public class MacKey implements MacParameters {
    private final byte[] key;

    public MacKey(byte[] key) {
        this.key = key.clone();
    }

    /** Sum 0: the key bytes of the key args[0]. */
    public static Object unwrap(Object[] args, int first, int second, int salt) {
        return ((MacKey) args[0]).key;
    }
}
