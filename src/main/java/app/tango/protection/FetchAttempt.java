package app.tango.protection;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;
import com.welrorel.protection.functional.lambdaprotection4;
import com.welrorel.protection.model.ProtectionException;

/**
 * One fetch of a token by a fetcher, given the token held so far.
 */
final class FetchAttempt implements lambdaprotection4<isSubclassErrorHandlingOn, com.welrorel.protection.model.isSubclassErrorHandlingOn, ProtectionException> {
    private final TokenFetcher fetcher;

    FetchAttempt(TokenFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public com.welrorel.protection.model.isSubclassErrorHandlingOn protection(isSubclassErrorHandlingOn previousToken) {
        return TokenFetcher.access$1700(fetcher, previousToken);
    }
}
