package app.tango.protection;

import com.welrorel.protection.functional.access100;

import java.util.Iterator;

/**
 * The bits of a byte.
 */
final class SeedStepMapper {
    static final access100<Byte, Iterator> MAPPER = ProtectionDispatcher::access$1800;

    private SeedStepMapper() {
    }
}
