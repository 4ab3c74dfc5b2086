package app.tango.internal;

/**
 * A cursor of this package's string decoder over {@link app.tango.runtime.CipherState}.
 */
final class CipherState extends app.tango.runtime.CipherState {
}
