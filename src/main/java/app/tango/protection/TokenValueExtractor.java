package app.tango.protection;

/**
 * The value of a failure token.
 */
final class TokenValueExtractor {
    static final com.welrorel.protection.functional.access100<com.welrorel.protection.model.internalFailureToken, String> INSTANCE = TokenFetcher::access$1500;

    private TokenValueExtractor() {
    }
}
