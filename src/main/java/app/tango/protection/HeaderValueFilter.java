package app.tango.protection;

/**
 * Whether a header value is the one that carries the retry delay.
 */
final class HeaderValueFilter {
    static final com.welrorel.protection.functional.access100<String, Boolean> INSTANCE = TokenFetcher::access$1800;

    private HeaderValueFilter() {
    }
}
