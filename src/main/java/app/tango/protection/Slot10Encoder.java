package app.tango.protection;

import com.welrorel.protection.functional.access100;

/**
 * Encodes payload slot 10.
 */
final class Slot10Encoder {
    static final access100<Integer, byte[]> MAPPER = ProtectionDispatcher::access$900;

    private Slot10Encoder() {
    }
}
