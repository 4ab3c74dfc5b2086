package app.tango.protection;

import app.tango.core.EntryBundleBuilder;

/**
 * Writes the device fingerprint as JSON.
 */
final class FingerprintReportBuilder {

    /** Sum 0: the report of the device info args[1]. */
    static Object dispatch(Object[] args, int first, int second, int salt) {
        DeviceInfo info = (DeviceInfo) args[1];
        return new FingerprintReport(EntryBundleBuilder.create().putAllStrings(info.properties.entrySet()).build().toString());
    }
}
