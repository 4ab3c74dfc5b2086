package app.tango.runtime;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves the classes that the protection code names only by keys into its hidden class data,
 * and caches the methods found on them. That data is empty in this build, so no class resolves:
 * every lookup fails with {@link IllegalStateException}. The package-local loaders extend this.
 */
public class ReflectionCache {
    /** Methods already resolved, by key; the callers read it under several names. */
    public static final Map<Integer, Object> methods = new ConcurrentHashMap<>();
    public static final Map<Integer, Object> methodCache = methods;
    public static final Map<Integer, Object> METHODS = methods;
    public static final Map<Integer, Object> cache = methods;

    protected ReflectionCache() {
    }

    /** The hidden class at [offset, offset + length) of the class data, decoded with key. */
    public static Object loadClass(char key, int offset, int length) {
        throw new IllegalStateException("No hidden class data: class " + (int) key + "/" + offset + "/" + length
                + " can't be loaded");
    }

    public static Object resolveClass(char key, int offset, int length) {
        return loadClass(key, offset, length);
    }

    public static Object load(char key, int offset, int length) {
        return loadClass(key, offset, length);
    }
}
