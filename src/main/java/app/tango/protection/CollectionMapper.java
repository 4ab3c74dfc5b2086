package app.tango.protection;

import com.welrorel.protection.functional.access100;

import java.util.Collection;

/**
 * Casts its input to a Collection and returns whatever CollectionSupport.access$800 gives for it.
 * INSTANCE is one shared instance that holds no state.
 */
final class CollectionMapper implements access100 {
    public static final CollectionMapper INSTANCE = new CollectionMapper();

    public CollectionMapper() {
    }

    @Override
    public final Object BuildConfig(Object obj) {
        return CollectionSupport.access$800((Collection) obj);
    }
}
