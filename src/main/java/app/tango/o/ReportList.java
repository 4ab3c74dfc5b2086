package app.tango.o;

/**
 * The certificate reporter's name for a {@link JsonArray} value.
 */
public interface ReportList extends app.tango.core.EntryValue {
}
