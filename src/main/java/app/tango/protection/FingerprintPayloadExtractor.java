package app.tango.protection;

/**
 * The report of the device fingerprint.
 */
final class FingerprintPayloadExtractor {
    static final com.welrorel.protection.functional.access100<FingerprintCollector, FingerprintReport> INSTANCE = TokenFetcher::access$800;

    private FingerprintPayloadExtractor() {
    }
}
