package app.tango.o;

/**
 * This package's name for a {@link JsonArray} value.
 */
public interface onPageStarted extends app.tango.core.EntryValue {
}
