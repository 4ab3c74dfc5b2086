package app.tango.protection;

import com.welrorel.protection.functional.access100;

/**
 * Encodes payload slot 13.
 */
final class Slot13Encoder {
    static final access100<Long, byte[]> MAPPER = ProtectionDispatcher::access$2200;

    private Slot13Encoder() {
    }
}
