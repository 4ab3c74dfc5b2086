package app.tango.internal;

/**
 * The resource factory's name for {@link app.tango.core.EntryBundle}.
 */
public interface LoadedResource {
}
