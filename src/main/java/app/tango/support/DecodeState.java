package app.tango.support;

/**
 * A cursor of this package's string decoder over {@link app.tango.runtime.CipherState}.
 */
public final class DecodeState extends app.tango.runtime.CipherState {
}
