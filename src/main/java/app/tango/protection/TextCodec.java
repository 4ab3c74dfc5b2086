package app.tango.protection;

/**
 * The encrypting mapper's name for {@link app.tango.core.TextCodec}.
 */
final class TextCodec extends app.tango.core.TextCodec {
}
