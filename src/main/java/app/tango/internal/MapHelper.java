package app.tango.internal;

/**
 * The URL helper's name for {@link app.tango.core.EntryFactory}.
 */
final class MapHelper extends app.tango.core.EntryFactory {
}
