/*
 * Adapts a Collection to the shared function interface by passing it to Conversions.access$800 and
 * returning its result unchanged.
 */
package app.tango.o;

import java.util.Collection;

final class CollectionConversion implements com.welrorel.protection.functional.access100 {
    public static final CollectionConversion INSTANCE = new CollectionConversion();

    public CollectionConversion() {
    }

    @Override
    public final Object BuildConfig(Object obj) {
        return Conversions.access$800((Collection) obj);
    }
}
