package app.tango.support;

import app.tango.protection.FingerprintCollector;

/**
 * Reports the device fingerprint with token requests, when the client traces.
 */
public final class DebugReporter extends FingerprintCollector {
    public final DebugInfo info;

    public DebugReporter(DebugInfo info) {
        this.info = info;
    }
}
