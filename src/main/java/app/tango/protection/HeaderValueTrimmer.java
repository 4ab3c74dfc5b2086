package app.tango.protection;

/**
 * The part of a header value after its '='.
 */
final class HeaderValueTrimmer {
    static final com.welrorel.protection.functional.access100<String, String> INSTANCE = TokenFetcher::access$900;

    private HeaderValueTrimmer() {
    }
}
