package app.tango.internal;

/**
 * The token request body's name for {@link app.tango.core.EntryBundleBuilder}, to which a
 * {@link ModelReceiver} adds the licence key.
 */
public interface ModelTarget {
}
