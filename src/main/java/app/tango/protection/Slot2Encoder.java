package app.tango.protection;

import com.welrorel.protection.functional.access100;

/**
 * Encodes payload slot 2.
 */
final class Slot2Encoder {
    static final access100<String, byte[]> MAPPER = ProtectionDispatcher::access$1900;

    private Slot2Encoder() {
    }
}
