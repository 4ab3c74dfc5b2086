package app.tango.o;

/**
 * This package's name for {@link app.tango.core.EntryBundle}, a JSON object value.
 */
public interface onLoadResource {
}
