package app.tango.support;

import app.tango.internal.HttpRequest;
import app.tango.protection.ChallengeLock;
import app.tango.protection.HttpResponse;
import app.tango.protection.TokenFetcher;

import com.welrorel.protection.functional.BuildConfig;
import com.welrorel.protection.functional.Mapper;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Outcome;
import com.welrorel.protection.functional.Provider;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Source;
import com.welrorel.protection.functional.ThrowingFunction;
import com.welrorel.protection.functional.access100;
import com.welrorel.protection.functional.lambdacreateDefaultErrorHandlerMap6;
import com.welrorel.protection.functional.lambdaprotection4;
import com.welrorel.protection.model.ErrorHandler;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.Timed;
import com.welrorel.protection.model.Token;
import com.welrorel.protection.model.getToken;
import com.welrorel.protection.model.handleToken;
import com.welrorel.protection.model.setSubclassErrorHandlingOn;

import java.io.IOException;
import java.net.URL;

/**
 * The Protection API's remote token source: {@link TokenFetcher}, given its parts under the
 * Protection API's names.
 */
public final class RemoteTokenSources {

    private RemoteTokenSources() {
    }

    public static Mapper<Maybe<Token>, Timed<Outcome<Token, ProtectionException>>> create(
            lambdacreateDefaultErrorHandlerMap6<getToken> credentials,
            ThrowingFunction<NetworkRequest, NetworkResponse, IOException> networkClient,
            URL url,
            Source signer,
            access100 challengeBody,
            Provider<Long> clock,
            Receiver<String> logger,
            Maybe licence,
            access100<handleToken, setSubclassErrorHandlingOn> payloadBuilder,
            BuildConfig<setSubclassErrorHandlingOn, byte[], ErrorHandler> tagger,
            SessionContext session,
            Maybe debugReporter) {
        lambdaprotection4<HttpRequest, HttpResponse, IOException> executor =
                request -> (HttpResponse) networkClient.protection(request);
        access100 fetcher = TokenFetcher.create(credentials, (lambdaprotection4) executor, url, signer, challengeBody, clock,
                logger, licence, payloadBuilder, tagger, (ChallengeLock) session, debugReporter);
        return previousToken -> (Timed<Outcome<Token, ProtectionException>>) fetcher.BuildConfig(previousToken);
    }
}
