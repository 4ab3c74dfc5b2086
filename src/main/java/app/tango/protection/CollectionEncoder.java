package app.tango.protection;

import com.welrorel.protection.functional.access100;

/**
 * Encodes each element of a collection in the payload.
 */
final class CollectionEncoder {
    static final access100<String, byte[]> MAPPER = ProtectionDispatcher::access$1100;

    private CollectionEncoder() {
    }
}
