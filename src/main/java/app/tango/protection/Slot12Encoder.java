package app.tango.protection;

import com.welrorel.protection.functional.access100;

/**
 * Encodes payload slot 12.
 */
final class Slot12Encoder {
    static final access100<Long, byte[]> MAPPER = ProtectionDispatcher::access$2100;

    private Slot12Encoder() {
    }
}
