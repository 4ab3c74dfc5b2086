package app.tango.protection;

import com.welrorel.protection.functional.access100;

import java.util.Map;

/**
 * Encodes a name-value pair of a map model: the name's text followed by the value's.
 */
final class MapEncoder {
    static final access100<Map.Entry<String, String>, byte[]> MAPPER =
            entry -> ProtectionDispatcher.access$1400(entry.getKey() + entry.getValue());

    private MapEncoder() {
    }
}
