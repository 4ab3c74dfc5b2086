package app.tango.protection;

import java.util.Collection;

final class CollectionSupport {

    private CollectionSupport() {
    }

    static byte[] access$800(Collection collection) {
        return ProtectionDispatcher.access$800(collection);
    }
}
