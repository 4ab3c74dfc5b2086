package app.tango.protection;

import com.welrorel.protection.functional.access100;

/**
 * Encodes payload slot 14.
 */
final class Slot14Encoder {
    static final access100<String, byte[]> MAPPER = ProtectionDispatcher::access$1400;

    private Slot14Encoder() {
    }
}
