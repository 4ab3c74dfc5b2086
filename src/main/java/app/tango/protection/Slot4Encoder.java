package app.tango.protection;

import com.welrorel.protection.functional.access100;

/**
 * Encodes payload slot 4.
 */
final class Slot4Encoder {
    static final access100<String, byte[]> MAPPER = ProtectionDispatcher::access$2500;

    private Slot4Encoder() {
    }
}
