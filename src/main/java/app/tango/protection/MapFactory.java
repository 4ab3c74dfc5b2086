package app.tango.protection;

/**
 * The token fetcher's name for {@link app.tango.core.EntryFactory}.
 */
final class MapFactory extends app.tango.core.EntryFactory {
}
