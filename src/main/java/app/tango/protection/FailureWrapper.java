package app.tango.protection;

/**
 * Turns a fetched token into the timed outcome that the client reads.
 */
final class FailureWrapper {
    static final com.welrorel.protection.functional.access100<com.welrorel.protection.model.isSubclassErrorHandlingOn, com.welrorel.protection.model.isSubclassErrorHandlingOn> INSTANCE = TokenFetcher::access$1600;

    private FailureWrapper() {
    }
}
