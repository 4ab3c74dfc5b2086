package app.tango.internal;

import com.welrorel.protection.functional.access100;

import java.util.Map;

/**
 * Encodes a query entry as "name=value".
 */
final class EntryEncoder {
    static final access100<Map.Entry, CharSequence> encoder = UrlHelper::access$800;

    private EntryEncoder() {
    }
}
