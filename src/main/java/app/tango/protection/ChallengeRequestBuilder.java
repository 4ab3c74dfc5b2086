package app.tango.protection;

import app.tango.internal.HttpRequest;

/**
 * The request for a challenge at a URL.
 */
final class ChallengeRequestBuilder {
    static final com.welrorel.protection.functional.access100<java.net.URL, HttpRequest> INSTANCE = TokenFetcher::access$1100;

    private ChallengeRequestBuilder() {
    }
}
