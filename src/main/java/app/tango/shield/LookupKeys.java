package app.tango.shield;

import app.tango.common.Setting;
import app.tango.core.EntryBundleBuilder;

import com.welrorel.protection.functional.access100;

/**
 * A setting as a JSON object of its name and value.
 */
final class LookupKeys {
    static final access100<Setting, PayloadValue> primary =
            setting -> EntryBundleBuilder.create().put(setting.name, setting.value).build();

    private LookupKeys() {
    }
}
