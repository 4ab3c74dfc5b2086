package app.tango.support;

/**
 * The Protection API's name for the loader of hidden classes, {@link app.tango.runtime.ReflectionCache}.
 */
public final class ClassResolver extends app.tango.runtime.ReflectionCache {
}
