package app.tango.protection;

import com.welrorel.protection.functional.access100;

/**
 * Encodes each item of payload slot 9.
 */
final class Slot9Encoder {
    static final access100<com.welrorel.protection.model.access000, byte[]> MAPPER = ProtectionDispatcher::access$1000;

    private Slot9Encoder() {
    }
}
