package app.tango.core;

/**
 * The keystream cipher's name for {@link app.tango.codec.ByteScrambler}, the little-endian word codec.
 */
final class WordPacker extends app.tango.codec.ByteScrambler {
}
