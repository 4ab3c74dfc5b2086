package app.tango.protection;

import com.welrorel.protection.functional.access100;

/**
 * Encodes each value of payload slot 8.
 */
final class Slot8Encoder {
    static final access100<String, byte[]> MAPPER = ProtectionDispatcher::access$1100;

    private Slot8Encoder() {
    }
}
