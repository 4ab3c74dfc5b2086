package app.tango.protection;

/**
 * The hash of the device fingerprint.
 */
final class FingerprintSummary {
    private final String hash;

    FingerprintSummary(String hash) {
        this.hash = hash;
    }

    @Override
    public String toString() {
        return hash;
    }
}
