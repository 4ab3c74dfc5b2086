package app.tango.protection;

/**
 * The device fingerprint as JSON text.
 */
final class FingerprintReport {
    private final String json;

    FingerprintReport(String json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json;
    }
}
