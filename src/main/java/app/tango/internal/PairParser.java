package app.tango.internal;

import com.welrorel.protection.functional.access100;

/**
 * Parses one "name=value" pair, or gives none.
 */
final class PairParser {
    static final access100<String, Iterable> parser = UrlHelper::access$900;

    private PairParser() {
    }
}
