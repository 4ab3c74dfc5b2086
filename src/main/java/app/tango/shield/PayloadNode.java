package app.tango.shield;

/**
 * The config payload factory's name for a {@link app.tango.o.JsonArray} value.
 */
public interface PayloadNode extends app.tango.core.EntryValue {
}
