package app.tango.internal;

/**
 * This package's name for the loader of hidden classes, {@link app.tango.runtime.ReflectionCache}.
 */
final class ReflectionCache extends app.tango.runtime.ReflectionCache {
}
