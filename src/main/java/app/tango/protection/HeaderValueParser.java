package app.tango.protection;

/**
 * A header value as a number, if it is one.
 */
final class HeaderValueParser {
    static final com.welrorel.protection.functional.Function<String, com.welrorel.protection.functional.isSubclassErrorHandlingOn> INSTANCE = TokenFetcher::access$1200;

    private HeaderValueParser() {
    }
}
