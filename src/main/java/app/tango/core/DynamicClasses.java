package app.tango.core;

/**
 * The payload decoder's name for the loader of hidden classes, {@link app.tango.runtime.ReflectionCache}.
 */
final class DynamicClasses extends app.tango.runtime.ReflectionCache {
}
