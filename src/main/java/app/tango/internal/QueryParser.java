package app.tango.internal;

import com.welrorel.protection.functional.access100;

/**
 * Parses a raw query into its name-value entries.
 */
final class QueryParser {
    static final access100<String, Iterable> parser = UrlHelper::access$1000;

    private QueryParser() {
    }
}
