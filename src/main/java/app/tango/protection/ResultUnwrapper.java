package app.tango.protection;

/**
 * Turns a failed fetch into the timed outcome that the client reads.
 */
final class ResultUnwrapper {
    static final com.welrorel.protection.functional.Mapper<com.welrorel.protection.model.ProtectionException, com.welrorel.protection.model.isSubclassErrorHandlingOn> INSTANCE = TokenFetcher::access$1400;

    private ResultUnwrapper() {
    }
}
