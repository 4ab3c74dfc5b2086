package app.tango.protection;

/**
 * The summary of the device fingerprint.
 */
final class FingerprintHashExtractor {
    static final com.welrorel.protection.functional.access100<FingerprintCollector, FingerprintSummary> INSTANCE = TokenFetcher::access$1300;

    private FingerprintHashExtractor() {
    }
}
