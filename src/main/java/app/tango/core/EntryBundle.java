package app.tango.core;

/**
 * What {@link EntryBundleBuilder#build()} makes: a JSON object of the entries put, in order. The
 * resource, report and payload builders read it under their own names.
 */
public final class EntryBundle extends app.tango.o.JsonObject
        implements app.tango.internal.LoadedResource, app.tango.o.Report, app.tango.shield.PayloadValue {
}
