package app.tango.core;

/**
 * What {@link EntryBundleBuilder#build()} makes: a JSON object of the entries put, in order.
 */
public final class EntryBundle extends app.tango.o.JsonObject {
}
