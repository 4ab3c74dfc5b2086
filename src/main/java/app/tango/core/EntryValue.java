package app.tango.core;

/**
 * A list value of an entry bundle: a {@link app.tango.o.JsonArray}.
 */
public interface EntryValue {
}
