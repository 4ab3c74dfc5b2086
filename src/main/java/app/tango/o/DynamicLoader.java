package app.tango.o;

/**
 * The JSON array's name for the loader of hidden classes, {@link app.tango.runtime.ReflectionCache}.
 */
final class DynamicLoader extends app.tango.runtime.ReflectionCache {
}
