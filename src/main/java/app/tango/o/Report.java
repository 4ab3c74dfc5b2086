package app.tango.o;

/**
 * The certificate reporter's name for {@link app.tango.core.EntryBundle}.
 */
public interface Report {
}
