package app.tango.protection;

import com.welrorel.protection.functional.access100;

/**
 * Encodes payload slot 6.
 */
final class Slot6Encoder {
    static final access100<Iterable, byte[]> MAPPER = ProtectionDispatcher::access$1600;

    private Slot6Encoder() {
    }
}
