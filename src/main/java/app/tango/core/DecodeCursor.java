package app.tango.core;

/**
 * A cursor of this package's string decoder over {@link app.tango.runtime.CipherState}.
 */
final class DecodeCursor extends app.tango.runtime.CipherState {
}
