package app.tango.o;

/**
 * Whether a session carries an extra value.
 */
public enum SessionMode {
    PLAIN,
    WITH_EXTRA,
}
