package app.tango.crypto;

/**
 * The MAC's name for {@link app.tango.codec.ByteScrambler}, the little-endian word codec.
 */
final class IntCodec extends app.tango.codec.ByteScrambler {
}
