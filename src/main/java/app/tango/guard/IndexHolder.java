package app.tango.guard;

/**
 * A cursor of this package's string decoder over {@link app.tango.runtime.CipherState}.
 */
final class IndexHolder extends app.tango.runtime.CipherState {
}
