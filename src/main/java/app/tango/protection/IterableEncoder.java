package app.tango.protection;

import com.welrorel.protection.functional.access100;

/**
 * Encodes each configuration item of an iterable in the payload.
 */
final class IterableEncoder {
    static final access100<com.welrorel.protection.model.access000, byte[]> MAPPER = ProtectionDispatcher::access$1000;

    private IterableEncoder() {
    }
}
