package app.tango.shield;

import com.welrorel.protection.functional.access100;

/**
 * The labels of the configuration's items.
 */
final class FilterKeys {
    static final access100<Iterable, Iterable> primary = ConfigPayloadFactory::access$900;

    private FilterKeys() {
    }
}
