package app.tango.protection;

import com.welrorel.protection.functional.access100;

/**
 * Encodes payload slot 3.
 */
final class Slot3Encoder {
    static final access100<String, byte[]> MAPPER = ProtectionDispatcher::access$2000;

    private Slot3Encoder() {
    }
}
