package app.tango.protection;

import com.welrorel.protection.functional.access100;

/**
 * Encodes each item of payload slot 9.
 */
final class Slot9Encoder {
    static final access100<com.welrorel.protection.model.values, byte[]> MAPPER = ProtectionDispatcher::access$2400;

    private Slot9Encoder() {
    }
}
