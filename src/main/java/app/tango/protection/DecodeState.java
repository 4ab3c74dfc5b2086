package app.tango.protection;

/**
 * A cursor of this package's string decoder over {@link app.tango.runtime.CipherState}.
 */
final class DecodeState extends app.tango.runtime.CipherState {
}
