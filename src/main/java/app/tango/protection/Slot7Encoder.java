package app.tango.protection;

import com.welrorel.protection.functional.access100;

/**
 * Encodes payload slot 7.
 */
final class Slot7Encoder {
    static final access100<String, byte[]> MAPPER = ProtectionDispatcher::access$2600;

    private Slot7Encoder() {
    }
}
