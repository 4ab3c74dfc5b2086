package app.tango.protection;

import com.welrorel.protection.functional.access100;

/**
 * Encodes payload slot 11.
 */
final class Slot11Encoder {
    static final access100<String, byte[]> MAPPER = ProtectionDispatcher::access$1200;

    private Slot11Encoder() {
    }
}
