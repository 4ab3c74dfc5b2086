package app.tango.internal;

/**
 * The extended-nonce cipher's name for {@link app.tango.codec.ByteScrambler}, the little-endian
 * word codec.
 */
final class BytePacking extends app.tango.codec.ByteScrambler {

    static Object unpack(Object[] args, int first, int second, int salt) {
        return dispatch(args, first, second, salt);
    }
}
