package app.tango.protection;

import com.welrorel.protection.functional.access100;

/**
 * Encodes each field of a values record.
 */
final class ValuesEncoder implements access100<String, byte[]> {
    static final ValuesEncoder INSTANCE = new ValuesEncoder();

    @Override
    public byte[] BuildConfig(String field) {
        return ProtectionDispatcher.access$1700(field);
    }
}
