package app.tango.o;

import java.util.Map;

/**
 * The hex encoder's name for the loader of hidden classes, {@link app.tango.runtime.ReflectionCache}.
 */
final class setClipBounds extends app.tango.runtime.ReflectionCache {
    static final Map<Integer, Object> Receiver = methods;

    static Object Protection(char key, int offset, int length) {
        return loadClass(key, offset, length);
    }
}
