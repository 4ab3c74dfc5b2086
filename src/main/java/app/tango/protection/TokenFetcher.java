/*
 * Obtains a protection token in two HTTP round trips: a challenge request built from the previous
 * token, then a token request carrying a payload signed against that challenge plus device
 * fingerprint parts. Callers get an instance from create, which wires the injected clock,
 * credentials, executor, encoders, parsers and signer into the private constructor. They then
 * invoke it through BuildConfig, which reaches fetchSafely and, through it, the token flow in
 * fetchToken. dispatch is one static router that picks among six operations by the sum of its
 * first two integer keys, and several package-level helpers enter through it. Header names, header
 * values and messages are produced at class init or on demand by decode, decodeTea and decodeName,
 * which look up their per-character steps reflectively and cache them in ReflectionCache.methods.
 */
package app.tango.protection;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.internal.HttpRequest;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Every instance field is final and set once in the constructor, so one fetcher can serve repeated
 * calls. The mutable state it touches is static: the counters below and the shared reflection
 * cache.
 */
public final class TokenFetcher implements com.welrorel.protection.functional.access100 {
    /**
     * Byte table read by decodeName. initTables sets it to a non-null array, and that decides
     * which branch decodeName takes before its loop.
     */
    private static byte[] nameTable;
    private static int nameSeed;
    /**
     * The four teaKeyPart chars are the round keys for decodeTea. Parts 1 and 3 enter the mixed
     * term after an XOR with a long constant, and parts 2 and 4 are passed straight to the
     * reflected round method. All four are assigned only in initKeys.
     */
    private static char teaKeyPart2;
    private static char teaKeyPart1;
    private static char teaKeyPart3;
    /**
     * Second argument to the reflected per-character mixer in decode. It is assigned only in
     * initKeys.
     */
    private static int shiftKey;
    private static char teaKeyPart4;
    /**
     * decodeCounter and decodeCounterNext are written by the decoders as (counter + constant) %
     * 128 and feed none of the decoded output.
     */
    private static int decodeCounter;
    private static int decodeCounterNext;
    /**
     * branchState and branchStateNext are shared static counters updated as (other counter +
     * constant) % 128 in most methods. Starting from 0 and adding positive constants, they stay
     * within 0..127, and several methods test the parity of the unreduced sum.
     */
    static int branchState;
    static int branchStateNext;
    /**
     * Equals 1000 ms. fetchToken offers it as the retry delay when the challenge response cannot
     * be parsed.
     */
    private static final long retryAfterMillis;
    /**
     * Two fixed header entries built at class init. withHost adds a host entry for each request,
     * and challenge requests use the result.
     */
    private static final Map<String, String> baseHeaders;
    /**
     * All of baseHeaders' entries plus one more fixed entry. Token requests use this map after
     * withHost adds the host.
     */
    private static final Map<String, String> extendedHeaders;
    /**
     * A single IOException created at class init. It is reused as the cause whenever a freshly
     * parsed token is already not valid by the clock, so every such failure shares this one
     * instance and its stack trace.
     */
    private static final IOException invalidResponseError;
    /**
     * Called once per fetch, while the challenge-lock session is open, with a value taken from the
     * parsed challenge and the built payload. Its byte[] result is the signature.
     */
    private final com.welrorel.protection.functional.BuildConfig<com.welrorel.protection.model.lambdaprotection3, com.welrorel.protection.model.setSubclassErrorHandlingOn, byte[]> signatureFunction;
    /**
     * Queried once per fetch, inside the lock session, for the credentials placed into the
     * payload.
     */
    private final com.welrorel.protection.functional.lambdacreateDefaultErrorHandlerMap6<com.welrorel.protection.model.getToken> credentialsSupplier;
    /**
     * Turns the token-request model (challenge value, signed payload, session data, fingerprint
     * parts) into the encoded body handed to tokenRequestFactory.
     */
    private final com.welrorel.protection.functional.access100<com.welrorel.protection.model.lambdaprotection4, com.welrorel.protection.model.createDefaultErrorHandlerMap<com.welrorel.protection.model.lambdaprotection4>> requestEncoder;
    /**
     * Performs both HTTP calls. An IOException thrown here becomes NetworkFailureException in
     * fetchToken.
     */
    private final com.welrorel.protection.functional.lambdaprotection4<HttpRequest, HttpResponse, IOException> requestExecutor;
    /**
     * Parses a successful token response body. Its ProtectionException is not caught in fetchToken
     * and propagates unchanged.
     */
    private final com.welrorel.protection.functional.lambdaprotection4<TextBody, com.welrorel.protection.model.accept, com.welrorel.protection.model.ProtectionException> tokenParser;
    /**
     * Parses the challenge response body. fetchToken turns its ChallengeException into
     * InternalFailureException with the one-second retry hint.
     */
    private final com.welrorel.protection.functional.lambdaprotection4<TextBody, com.welrorel.protection.model.protection, ChallengeException> challengeParser;
    /**
     * Time source whose values are combined with millisecond lifetimes. It is read at fetch start
     * for the request time, and again for the validity check and for failure timestamps.
     */
    private final com.welrorel.protection.functional.lambdacreateDefaultErrorHandlerMap6<Long> clock;
    /**
     * Builds the token HttpRequest from the encoded body. create supplies a TokenRequestFactory
     * bound to the configured URL, so the URL is not passed per call.
     */
    private final com.welrorel.protection.functional.access100<com.welrorel.protection.model.createDefaultErrorHandlerMap<com.welrorel.protection.model.lambdaprotection4>, HttpRequest> tokenRequestFactory;
    /**
     * Receives the token's string value before fetchToken returns.
     */
    private final com.welrorel.protection.functional.Receiver<String> tokenConsumer;
    /**
     * Builds the challenge HttpRequest from a URL that fetchToken assembles from endpointUri and
     * the encoded parameters. The public create passes ChallengeRequestBuilder.INSTANCE.
     */
    private final com.welrorel.protection.functional.access100<URL, HttpRequest> challengeRequestFactory;
    /**
     * The challengeBody function wrapped by Encoders.wrap in the constructor. It encodes the
     * previous-token model into the query parameter value.
     */
    private final com.welrorel.protection.functional.access100<com.welrorel.protection.model.lambdaprotection1, com.welrorel.protection.model.createDefaultErrorHandlerMap<com.welrorel.protection.model.lambdaprotection1>> challengeParamsEncoder;
    /**
     * Challenge endpoint resolved once in create from Endpoints.TOKEN and the configured URL.
     */
    private final URI endpointUri;
    /**
     * Optional session data, copied as given into every token-request model.
     */
    private final com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.addErrorHandler> sessionData;
    private final com.welrorel.protection.functional.access100<com.welrorel.protection.model.handleToken, com.welrorel.protection.model.setSubclassErrorHandlingOn> payloadBuilder;
    /**
     * Combines the payload with its signature into the signed payload that travels in the token
     * request.
     */
    private final com.welrorel.protection.functional.BuildConfig<com.welrorel.protection.model.setSubclassErrorHandlingOn, byte[], com.welrorel.protection.model.ErrorHandler> resultFactory;
    /**
     * Its session is held only while the challenge is fetched and signed. The token request runs
     * after the session is closed.
     */
    private final ChallengeLock challengeLock;
    /**
     * Optional collector. The hash and the payload are each extracted from it through
     * fingerprintSource.protection, each with its own extractor.
     */
    private final com.welrorel.protection.functional.isSubclassErrorHandlingOn<FingerprintCollector> fingerprintSource;

    static {
        // initTables and initKeys must run before the first decode call below. decode, decodeTea
        // and decodeName read nameTable, shiftKey and the teaKeyPart fields, so moving these calls
        // later would run the decoders on unset state.
        initTables();
        decodeCounter = 0;
        decodeCounterNext = 1;
        branchState = 0;
        branchStateNext = 1;
        initKeys();
        android.os.Process.myPid();
        Gravity.getAbsoluteGravity(0, 0);
        AndroidCharacter.getMirror('0');
        retryAfterMillis = TimeUnit.SECONDS.toMillis(1L);
        // Each decode call takes an offset, a rotation, a reverse flag and a length computed from
        // framework queries. The output string always has exactly that length.
        int firstKeyOffset = 256 - TextUtils.indexOf("", '0');
        int firstKeyRotation = 2 - KeyEvent.getDeadChar(0, 0);
        int firstKeyLength = 10 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] firstPair = new Object[2];
        Object[] firstKeyOut = new Object[1];
        // decode returns its string through out[0]; every decoder here uses this Object[]
        // out-parameter. intern() lets equal keys share one instance.
        decode(firstKeyOffset, firstKeyRotation, false, firstKeyLength, "", firstKeyOut);
        firstPair[0] = ((String) firstKeyOut[0]).intern();
        int firstValueLength = 24 - View.resolveSizeAndState(0, 0, 0);
        Object[] firstValueOut = new Object[1];
        decodeTea("",
                firstValueLength, firstValueOut);
        firstPair[1] = ((String) firstValueOut[0]).intern();
        // MapFactory.dispatch turns the two-element pair array into a Map.Entry, with the key at
        // index 0 and the value at index 1. Every header entry in this class is built with these
        // same keys.
        Map.Entry firstEntry = (Map.Entry) MapFactory.dispatch(firstPair, 1957799180, -1957799179,
                (int) System.currentTimeMillis());
        int secondKeyOffset = 257 - MotionEvent.axisFromString("");
        int secondKeyRotation = View.resolveSize(0, 0) + 5;
        float maxVolume = AudioTrack.getMaxVolume();
        int secondKeyLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17;
        Object[] secondPair = new Object[2];
        Object[] secondKeyOut = new Object[1];
        decode(secondKeyOffset, secondKeyRotation, true, secondKeyLength,
                "", secondKeyOut);
        secondPair[0] = ((String) secondKeyOut[0]).intern();
        // The second entry's value is set directly rather than decoded.
        secondPair[1] = "";
        // Both entries go into a Map.Entry array that is passed as a single argument to a second
        // MapFactory operation, which returns the header map.
        baseHeaders = (Map) MapFactory.dispatch(new Object[]{new Map.Entry[]{firstEntry,
                (Map.Entry) MapFactory.dispatch(secondPair, 1957799180, -1957799179, (int) System.currentTimeMillis())}},
                -824498365, 824498365, (int) System.currentTimeMillis());
        // extendedHeaders starts from baseHeaders' entry set plus a singleton third entry, so it
        // carries every base header as well.
        Set baseEntries = baseHeaders.entrySet();
        int thirdKeyOffset = Color.red(0) + 261;
        int thirdKeyRotation = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3;
        int thirdKeyLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12;
        Object[] thirdPair = new Object[2];
        Object[] thirdKeyOut = new Object[1];
        decode(thirdKeyOffset, thirdKeyRotation, true, thirdKeyLength, "", thirdKeyOut);
        thirdPair[0] = ((String) thirdKeyOut[0]).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int thirdValueOffset = 266 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int thirdValueRotation = Color.red(0) + 7;
        int thirdValueLength = 10 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] thirdValueOut = new Object[1];
        decode(thirdValueOffset, thirdValueRotation, true, thirdValueLength, "", thirdValueOut);
        thirdPair[1] = ((String) thirdValueOut[0]).intern();
        // addErrorHandler.ErrorHandler receives both entry collections in one Iterable array. Its
        // Iterable result feeds the same MapFactory operation that withHost uses.
        extendedHeaders = (Map) MapFactory.dispatch(new Object[]{(Iterable) com.welrorel.protection.functional.addErrorHandler.ErrorHandler(new Object[]{new Iterable[]{baseEntries,
                Collections.singleton((Map.Entry) MapFactory.dispatch(thirdPair, 1957799180, -1957799179,
                (int) System.currentTimeMillis()))}}, 1506557182, -1506557181, (int) System.currentTimeMillis())},
                1299021282, -1299021280, (int) System.currentTimeMillis());
        int messageOffset = TextUtils.indexOf("", '0', 0, 0) + 262;
        int messageRotation = 16 - ImageFormat.getBitsPerPixel(0);
        int messageLength = KeyEvent.getDeadChar(0, 0) + 30;
        Object[] messageOut = new Object[1];
        decode(messageOffset, messageRotation, false, messageLength,
                "",
                messageOut);
        String message = ((String) messageOut[0]).intern();
        invalidResponseError = new IOException(message);
        int state = branchState + 39;
        branchStateNext = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
    }

    /**
     * Builds a token request for url. Its headers are extendedHeaders plus a host header taken
     * from url, and its third argument is the encoded body's ErrorHandler field. extendedHeaders
     * is only read here, as the source of entries for the merged map.
     */
    static HttpRequest buildTokenRequest(URL url, com.welrorel.protection.model.createDefaultErrorHandlerMap encoded) {
        int state = branchState + 47;
        branchStateNext = state % 128;
        if (state % 2 == 0) {
            HttpRequest request = (HttpRequest) HttpRequest.dispatch(new Object[]{url,
                    withHost(extendedHeaders, url), encoded.ErrorHandler}, -1845183471, 1845183472,
                    (int) System.currentTimeMillis());
            throw null;
        }
        HttpRequest request = (HttpRequest) HttpRequest.dispatch(new Object[]{url, withHost(extendedHeaders, url),
                encoded.ErrorHandler}, -1845183471, 1845183472, (int) System.currentTimeMillis());
        int next = branchStateNext + 11;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return request;
    }

    /**
     * Wires a fetcher. Fixed singletons supply the token encoder and both parsers, tokenRequests
     * is bound to url through TokenRequestFactory, and endpointUri is resolved once from
     * Endpoints.TOKEN and url. The returned object is the fetcher itself, used through
     * BuildConfig.
     */
    private static com.welrorel.protection.functional.access100<com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.accept>, com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.functional.lambdahandleToken5<com.welrorel.protection.model.accept, com.welrorel.protection.model.ProtectionException>>> create(com.welrorel.protection.functional.lambdacreateDefaultErrorHandlerMap6<com.welrorel.protection.model.getToken> credentialsSupplier,
            com.welrorel.protection.functional.lambdaprotection4<HttpRequest, HttpResponse, IOException> requestExecutor,
            URL url,
            com.welrorel.protection.functional.BuildConfig<com.welrorel.protection.model.lambdaprotection3, com.welrorel.protection.model.setSubclassErrorHandlingOn, byte[]> signatureFunction,
            com.welrorel.protection.functional.access100<URL, HttpRequest> challengeRequests,
            com.welrorel.protection.functional.BuildConfig<URL, com.welrorel.protection.model.createDefaultErrorHandlerMap<com.welrorel.protection.model.lambdaprotection4>, HttpRequest> tokenRequests,
            com.welrorel.protection.functional.access100<com.welrorel.protection.model.lambdaprotection1, TextBody> challengeBody,
            com.welrorel.protection.functional.lambdacreateDefaultErrorHandlerMap6<Long> clock,
            com.welrorel.protection.functional.Receiver<String> tokenConsumer,
            com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.addErrorHandler> sessionData,
            com.welrorel.protection.functional.access100<com.welrorel.protection.model.handleToken, com.welrorel.protection.model.setSubclassErrorHandlingOn> payloadBuilder,
            com.welrorel.protection.functional.BuildConfig<com.welrorel.protection.model.setSubclassErrorHandlingOn, byte[], com.welrorel.protection.model.ErrorHandler> resultFactory,
            ChallengeLock challengeLock,
            com.welrorel.protection.functional.isSubclassErrorHandlingOn<FingerprintCollector> fingerprintSource) {
        TokenFetcher fetcher = new TokenFetcher(signatureFunction, credentialsSupplier, clock,
                Encoders.wrap(TokenRequestEncoder.INSTANCE), requestExecutor, TokenParser.INSTANCE,
                ChallengeParser.INSTANCE, new TokenRequestFactory(tokenRequests, url), tokenConsumer, challengeRequests,
                challengeBody,
                (URI) com.welrorel.protection.functional.setSubclassErrorHandlingOn.protection(new Object[]{Endpoints.TOKEN,
                url}, -1067216119, 1067216119, (int) System.currentTimeMillis()), sessionData, payloadBuilder, resultFactory, challengeLock, fingerprintSource);
        branchState = (branchStateNext + 63) % 128;
        return fetcher;
    }

    /**
     * Challenge requests get baseHeaders plus the host header and no body argument, unlike the
     * three-argument token request built above.
     */
    private static HttpRequest buildChallengeRequest(URL url) {
        branchState = (branchStateNext + 121) % 128;
        HttpRequest request = (HttpRequest) HttpRequest.dispatch(new Object[]{url, withHost(baseHeaders, url)},
                -92670286, 92670289, (int) System.currentTimeMillis());
        int state = branchState + 35;
        branchStateNext = state % 128;
        if (state % 2 == 0) {
            int unused = 37 / 0;
        }
        return request;
    }

    /**
     * Same as the private create, except that ChallengeRequestBuilder.INSTANCE and
     * TokenRequestBuilder.INSTANCE are fixed as the request builders.
     */
    public static com.welrorel.protection.functional.access100<com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.accept>, com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.functional.lambdahandleToken5<com.welrorel.protection.model.accept, com.welrorel.protection.model.ProtectionException>>> create(com.welrorel.protection.functional.lambdacreateDefaultErrorHandlerMap6<com.welrorel.protection.model.getToken> credentialsSupplier,
            com.welrorel.protection.functional.lambdaprotection4<HttpRequest, HttpResponse, IOException> requestExecutor,
            URL url,
            com.welrorel.protection.functional.BuildConfig<com.welrorel.protection.model.lambdaprotection3, com.welrorel.protection.model.setSubclassErrorHandlingOn, byte[]> signatureFunction,
            com.welrorel.protection.functional.access100<com.welrorel.protection.model.lambdaprotection1, TextBody> challengeBody,
            com.welrorel.protection.functional.lambdacreateDefaultErrorHandlerMap6<Long> clock,
            com.welrorel.protection.functional.Receiver<String> tokenConsumer,
            com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.addErrorHandler> sessionData,
            com.welrorel.protection.functional.access100<com.welrorel.protection.model.handleToken, com.welrorel.protection.model.setSubclassErrorHandlingOn> payloadBuilder,
            com.welrorel.protection.functional.BuildConfig<com.welrorel.protection.model.setSubclassErrorHandlingOn, byte[], com.welrorel.protection.model.ErrorHandler> resultFactory,
            ChallengeLock challengeLock,
            com.welrorel.protection.functional.isSubclassErrorHandlingOn<FingerprintCollector> fingerprintSource) {
        branchState = (branchStateNext + 111) % 128;
        com.welrorel.protection.functional.access100<com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.accept>, com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.functional.lambdahandleToken5<com.welrorel.protection.model.accept, com.welrorel.protection.model.ProtectionException>>> fetcher = create(credentialsSupplier,
                requestExecutor, url, signatureFunction, ChallengeRequestBuilder.INSTANCE, TokenRequestBuilder.INSTANCE, challengeBody, clock,
                tokenConsumer, sessionData, payloadBuilder, resultFactory, challengeLock, fingerprintSource);
        branchStateNext = (branchState + 113) % 128;
        return fetcher;
    }

    /**
     * Builds a function from FetchAttempt(this) and the ProtectionException class, applies it to
     * previousToken, maps the outcome with FailureWrapper, and passes that outcome to
     * ResultUnwrapper. args[0] is assigned inside the expression so the same outcome is both the
     * argument and the identity hash used as the last key.
     */
    private com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.functional.lambdahandleToken5<com.welrorel.protection.model.accept, com.welrorel.protection.model.ProtectionException>> fetchSafely(com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.accept> previousToken) {
        Object[] args = new Object[2];
        com.welrorel.protection.functional.lambdahandleToken5 outcome = (com.welrorel.protection.functional.lambdahandleToken5) (args[0] = ((com.welrorel.protection.functional.lambdahandleToken5) ((com.welrorel.protection.functional.access100) com.welrorel.protection.functional.lambdaprotection1.Protection(new Object[]{new FetchAttempt(this),
                com.welrorel.protection.model.ProtectionException.class}, 219923653, -219923648,
                (int) System.currentTimeMillis())).BuildConfig(previousToken)).Protection(FailureWrapper.INSTANCE));
        args[1] = ResultUnwrapper.INSTANCE;
        com.welrorel.protection.model.isSubclassErrorHandlingOn result = (com.welrorel.protection.model.isSubclassErrorHandlingOn) com.welrorel.protection.functional.lambdahandleToken5.Protection(args,
                -1681749764, 1681749764, System.identityHashCode(outcome));
        int state = branchStateNext + 47;
        branchState = state % 128;
        if (state % 2 != 0) {
            int unused = 36 / 0;
        }
        return result;
    }

    private com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.model.accept> fetchToken(com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.accept> previousToken) {
        try {
            // The request time is read before any network call and is stored in the result
            // alongside the token's lifetime.
            long requestedAt = clock.BuildConfig().longValue();
            com.welrorel.protection.model.isSubclassErrorHandlingOn result;
            try {
                Object[] lockArgs = new Object[2];
                // The lock is assigned into lockArgs[0] inline so it serves both as the argument
                // and as the identity hash key. The session opened here is closed on the failure
                // path and on the success path below.
                ChallengeLock lock = (ChallengeLock) (lockArgs[0] = challengeLock);
                lockArgs[1] = com.welrorel.protection.model.access100.access000;
                ChallengeLock.Session session = (ChallengeLock.Session) ChallengeLock.dispatch(lockArgs,
                        334025213, -334025209, System.identityHashCode(lock));
                com.welrorel.protection.model.protection challenge;
                com.welrorel.protection.model.setSubclassErrorHandlingOn payload;
                byte[] signature;
                try {
                    // Everything that depends on the challenge (credentials, challenge fetch,
                    // payload, signature) runs while the session is open.
                    com.welrorel.protection.model.getToken credentials = credentialsSupplier.BuildConfig();
                    // The previous token, which may be absent, becomes the challenge parameters.
                    com.welrorel.protection.model.Receiver challengeParams = (com.welrorel.protection.model.createDefaultErrorHandlerMap<com.welrorel.protection.model.lambdaprotection1>) challengeParamsEncoder.BuildConfig(new com.welrorel.protection.model.lambdaprotection1(previousToken));
                    com.welrorel.protection.functional.access100<URL, HttpRequest> challengeRequests = this.challengeRequestFactory;
                    URI endpoint = endpointUri;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int paramOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 273;
                    int paramRotation = 1 - Color.blue(0);
                    int paramLength = 1 - (android.os.Process.myTid() >> 22);
                    Object[] paramNameOut = new Object[1];
                    decode(paramOffset, paramRotation, true, paramLength, "", paramNameOut);
                    // The challenge URL is endpointUri with a single query parameter. Its name is
                    // the decoded string and its value is the encoded parameters' ErrorHandler
                    // field.
                    HttpRequest challengeRequest = challengeRequests.BuildConfig(UrlBuilder.build(endpoint,
                            Collections.singletonMap(((String) paramNameOut[0]).intern(), challengeParams.ErrorHandler)));
                    HttpResponse challengeResponse = requestExecutor.protection(challengeRequest);
                    // requireBody returns only for successful responses and throws otherwise, so
                    // challengeParser sees only successful bodies.
                    challenge = challengeParser.protection(new TextBody(requireBody(challengeResponse)));
                    // The payload model combines the credentials, the challenge response's
                    // metadata and the parsed challenge.
                    com.welrorel.protection.model.handleToken tokenPayload = new com.welrorel.protection.model.handleToken(credentials,
                            challengeResponse.metadata, challenge);
                    payload = payloadBuilder.BuildConfig(tokenPayload);
                    // challenge.protection is the signing input. challenge.getToken is the value
                    // sent back in the token request.
                    signature = signatureFunction.getToken(challenge.protection, payload);
                } catch (Throwable failure) {
                    // On any failure the session is closed before rethrowing. A failure while
                    // closing is attached as suppressed, so the original cause stays the primary
                    // exception.
                    try {
                        ChallengeLock.Session.dispatch(new Object[]{session}, 1909927499, -1909927499,
                                System.identityHashCode(session));
                    } catch (Throwable closeFailure) {
                        failure.addSuppressed(closeFailure);
                    }
                    throw failure;
                }
                // Closing here, before the token request, keeps the lock only around the challenge
                // exchange.
                ChallengeLock.Session.dispatch(new Object[]{session}, 1909927499, -1909927499,
                        System.identityHashCode(session));
                com.welrorel.protection.model.ErrorHandler signedPayload = resultFactory.getToken(payload, signature);
                // Hash and payload are extracted separately from the same fingerprint source and
                // travel as two separate fields of the request model.
                com.welrorel.protection.functional.isSubclassErrorHandlingOn fingerprintHash = fingerprintSource.protection(FingerprintHashExtractor.INSTANCE);
                com.welrorel.protection.functional.isSubclassErrorHandlingOn fingerprintPayload = fingerprintSource.protection(FingerprintPayloadExtractor.INSTANCE);
                com.welrorel.protection.model.createDefaultErrorHandlerMap tokenRequestBody = requestEncoder.BuildConfig(new com.welrorel.protection.model.lambdaprotection4(challenge.getToken,
                        signedPayload, sessionData, fingerprintHash, fingerprintPayload));
                // Any token response that is not successful goes through requireBody's failure
                // path and its InternalFailureException.
                HttpResponse tokenResponse = requestExecutor.protection(tokenRequestFactory.BuildConfig(tokenRequestBody));
                com.welrorel.protection.model.accept token = tokenParser.protection(new TextBody(requireBody(tokenResponse)));
                // The token's string value, taken by TokenValueExtractor, is passed to
                // tokenConsumer before the validity check below runs.
                token.ErrorHandler.protection(TokenValueExtractor.INSTANCE)
                        .ErrorHandler(tokenConsumer);
                // The lifetime arrives in seconds and is stored in milliseconds: a
                // token.protection of 300 gives 300000.
                result = new com.welrorel.protection.model.isSubclassErrorHandlingOn<>(token, requestedAt,
                        TimeUnit.SECONDS.toMillis(token.protection));
                // The fresh token must still be valid at the current time.
                if (!(Boolean) com.welrorel.protection.model.isSubclassErrorHandlingOn.getToken(new Object[]{result,
                        clock.BuildConfig().longValue()}, 1332273003, -1332272998,
                        System.identityHashCode(result))) {
                    throw new com.welrorel.protection.model.NetworkFailureException(invalidResponseError,
                            clock.BuildConfig().longValue());
                }
            } catch (IOException e) {
                // Transport failures from either request become NetworkFailureException, stamped
                // with the clock time of the failure.
                throw new com.welrorel.protection.model.NetworkFailureException(e,
                        clock.BuildConfig().longValue());
            } catch (ChallengeException e) {
                // A challenge that cannot be parsed is reported as InternalFailureException, with
                // the 1000 ms retry hint wrapped in an optional.
                throw new com.welrorel.protection.model.InternalFailureException(e,
                        clock.BuildConfig().longValue(),
                        com.welrorel.protection.functional.isSubclassErrorHandlingOn.protection(Long.valueOf(retryAfterMillis)));
            }
            int state = branchState + 71;
            branchStateNext = state % 128;
            if (state % 2 != 0) {
                return result;
            }
            int unused = 52 / 0;
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the token's ErrorHandler string field.
     */
    private static String tokenValue(com.welrorel.protection.model.internalFailureToken token) {
        int state = branchState + 61;
        int next = state % 128;
        branchStateNext = next;
        int parity = state % 2;
        String value = token.ErrorHandler;
        if (parity == 0) {
            throw null;
        }
        next += 73;
        branchState = next % 128;
        if (next % 2 != 0) {
            int unused = 35 / 0;
        }
        return value;
    }

    /**
     * Returns a map holding every entry of headers plus one entry whose key comes from decodeTea
     * and whose value is url.getHost(). It is combined through the same two dispatch operations
     * used for extendedHeaders, and the passed map is only read.
     */
    private static Map<String, String> withHost(Map<String, String> headers, URL url) {
        branchStateNext = (branchState + 41) % 128;
        Set<Map.Entry<String, String>> entries = headers.entrySet();
        int hostKeyLength = 10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] hostPair = new Object[2];
        Object[] hostKeyOut = new Object[1];
        decodeTea("", hostKeyLength, hostKeyOut);
        hostPair[0] = ((String) hostKeyOut[0]).intern();
        hostPair[1] = url.getHost();
        Map merged = (Map) MapFactory.dispatch(new Object[]{(Iterable) com.welrorel.protection.functional.addErrorHandler.ErrorHandler(new Object[]{new Iterable[]{entries,
                Collections.singleton((Map.Entry) MapFactory.dispatch(hostPair, 1957799180, -1957799179,
                (int) System.currentTimeMillis()))}}, 1506557182, -1506557181, (int) System.currentTimeMillis())},
                1299021282, -1299021280, (int) System.currentTimeMillis());
        branchStateNext = (branchState + 9) % 128;
        return merged;
    }

    /**
     * Delegates to builder.getToken(url, encoded) and casts the result. A builder that returns
     * anything other than an HttpRequest fails here with ClassCastException.
     */
    static HttpRequest applyRequestBuilder(com.welrorel.protection.functional.BuildConfig builder, URL url,
            com.welrorel.protection.model.createDefaultErrorHandlerMap encoded) {
        int state = branchState + 33;
        branchStateNext = state % 128;
        int parity = state % 2;
        HttpRequest request = (HttpRequest) builder.getToken(url, encoded);
        if (parity == 0) {
            throw null;
        }
        return request;
    }

    /**
     * Rebuilds the result. Its token, read through the isSubclassErrorHandlingOn.getToken
     * dispatch, is wrapped by lambdahandleToken5.protection, and the result's other two fields are
     * copied unchanged.
     */
    private static com.welrorel.protection.model.isSubclassErrorHandlingOn wrapResult(com.welrorel.protection.model.isSubclassErrorHandlingOn result) {
        com.welrorel.protection.model.isSubclassErrorHandlingOn wrapped = new com.welrorel.protection.model.isSubclassErrorHandlingOn<>(com.welrorel.protection.functional.lambdahandleToken5.protection((com.welrorel.protection.model.accept) com.welrorel.protection.model.isSubclassErrorHandlingOn.getToken(new Object[]{result},
                1939477684, -1939477682, System.identityHashCode(result))), result.getToken, result.Protection);
        int state = branchState + 87;
        branchStateNext = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return wrapped;
    }

    /**
     * Takes a fresh DeviceInfo from FingerprintCollector.dispatch and summarizes it with
     * FingerprintSummaryBuilder.build.
     */
    static FingerprintSummary collectFingerprint() {
        new FingerprintSummaryBuilder();
        FingerprintSummary summary = FingerprintSummaryBuilder.build((DeviceInfo) FingerprintCollector.dispatch(new Object[0],
                23779252, -23779250, (int) System.currentTimeMillis()));
        branchStateNext = (branchState + 101) % 128;
        return summary;
    }

    /**
     * Operation 4 of dispatch. args[0] must be the result to wrap.
     */
    private static Object wrapResultFromArgs(Object[] args) {
        com.welrorel.protection.model.isSubclassErrorHandlingOn result = (com.welrorel.protection.model.isSubclassErrorHandlingOn) args[0];
        int state = branchStateNext + 91;
        branchState = state % 128;
        int parity = state % 2;
        com.welrorel.protection.model.isSubclassErrorHandlingOn wrapped = wrapResult(result);
        if (parity != 0) {
            int unused = 57 / 0;
        }
        branchState = (branchStateNext + 43) % 128;
        return wrapped;
    }

    /**
     * Routes to dispatch operation 2 (-861984299 + 861984301 = 2), which builds a
     * FingerprintReport from a fresh DeviceInfo.
     */
    static FingerprintReport access$800(FingerprintCollector collector) {
        branchStateNext = (branchState + 53) % 128;
        FingerprintReport report = (FingerprintReport) dispatch(new Object[0], -861984299, 861984301,
                (int) System.currentTimeMillis());
        branchStateNext = (branchState + 17) % 128;
        return report;
    }

    /**
     * Parses value as a signed decimal long into a present optional: "42" gives 42. "abc" or null
     * makes Long.parseLong throw NumberFormatException, and the method then returns the empty
     * optional.
     */
    private static com.welrorel.protection.functional.isSubclassErrorHandlingOn parseLong(String value) {
        branchState = (branchStateNext + 43) % 128;
        com.welrorel.protection.functional.isSubclassErrorHandlingOn parsed;
        try {
            parsed = com.welrorel.protection.functional.isSubclassErrorHandlingOn.protection(Long.valueOf(Long.parseLong(value)));
        } catch (NumberFormatException e) {
            return com.welrorel.protection.functional.isSubclassErrorHandlingOn.Protection();
        }
        branchStateNext = (branchState + 109) % 128;
        return parsed;
    }

    /**
     * Dispatch operation 5 (1589606834 - 1589606829 = 5), which returns the text after the first
     * '='.
     */
    static String access$900(String value) {
        branchStateNext = (branchState + 57) % 128;
        String trimmed = (String) dispatch(new Object[]{value}, 1589606834, -1589606829, (int) System.currentTimeMillis());
        branchState = (branchStateNext + 83) % 128;
        return trimmed;
    }

    /**
     * Same operation 5 as access$900, reached without the counter updates.
     */
    private static String afterEquals(String value) {
        return (String) dispatch(new Object[]{value}, 1589606834, -1589606829, (int) System.currentTimeMillis());
    }

    /**
     * Forwards to applyRequestBuilder with the same builder, URL and encoded body.
     */
    static HttpRequest access$1000(com.welrorel.protection.functional.BuildConfig builder, URL url,
            com.welrorel.protection.model.createDefaultErrorHandlerMap encoded) {
        int state = branchStateNext + 87;
        branchState = state % 128;
        int parity = state % 2;
        HttpRequest request = applyRequestBuilder(builder, url, encoded);
        if (parity != 0) {
            int unused = 98 / 0;
        }
        branchState = (branchStateNext + 35) % 128;
        return request;
    }

    /**
     * Converts a ProtectionException into a result through lambdaprotection0's getToken dispatch.
     * The exception is the only argument, and the current time supplies the last key.
     */
    private static com.welrorel.protection.model.isSubclassErrorHandlingOn failureResult(com.welrorel.protection.model.ProtectionException failure) {
        int state = branchStateNext + 91;
        branchState = state % 128;
        int parity = state % 2;
        Object[] args = {failure};
        long currentTimeMillis = System.currentTimeMillis();
        if (parity != 0) {
            com.welrorel.protection.model.isSubclassErrorHandlingOn result = (com.welrorel.protection.model.isSubclassErrorHandlingOn) com.welrorel.protection.model.lambdaprotection0.getToken(args,
                    -2045380317, 2045380317, (int) currentTimeMillis);
            throw null;
        }
        return (com.welrorel.protection.model.isSubclassErrorHandlingOn) com.welrorel.protection.model.lambdaprotection0.getToken(args,
                -2045380317, 2045380317, (int) currentTimeMillis);
    }

    /**
     * Dispatch operation 2, the same fingerprint report as access$800.
     */
    private static FingerprintReport buildReport() {
        return (FingerprintReport) dispatch(new Object[0], -861984299, 861984301,
                (int) System.currentTimeMillis());
    }

    /**
     * Sets the keys read by decode and decodeTea. The static initializer calls it before any
     * decoding.
     */
    static void initKeys() {
        shiftKey = 1479496123;
        teaKeyPart3 = '\uc610';
        teaKeyPart4 = '\u50a5';
        teaKeyPart1 = '\uc6f1';
        teaKeyPart2 = '\u43d7';
    }

    /**
     * Returns the body of a successful response. Otherwise it derives a retry delay from a
     * response header and throws InternalFailureException whose message carries the status.
     */
    private String requireBody(HttpResponse response)
            throws com.welrorel.protection.model.InternalFailureException {
        int state = branchState + 77;
        int next = state % 128;
        branchStateNext = next;
        String body;
        if (state % 2 == 0) {
            boolean successful = response.successful;
            int unused = 97 / 0;
            if (successful) {
                body = response.body;
                next += 55;
                branchState = next % 128;
                return body;
            }
        } else if (response.successful) {
            body = response.body;
            next += 55;
            branchState = next % 128;
            return body;
        }
        // Read the delay the server asks for from the response headers.
        Object[] parseArgs = new Object[2];
        Object[] filterArgs = new Object[2];
        Object[] headerArgs = new Object[2];
        Map<String, List<String>> headers = response.headers;
        int headerNameLength = 13 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] headerNameOut = new Object[1];
        decodeTea("", headerNameLength, headerNameOut);
        com.welrorel.protection.functional.isSubclassErrorHandlingOn headerValues = (com.welrorel.protection.functional.isSubclassErrorHandlingOn) (headerArgs[0] = com.welrorel.protection.functional.isSubclassErrorHandlingOn.ErrorHandler((List<String>) headers.get(((String) headerNameOut[0])
                .intern())));
        // Collections.emptyList() is the fallback passed alongside the header lookup, for when the
        // headers hold no list under that name.
        headerArgs[1] = Collections.emptyList();
        filterArgs[0] = (Iterable) com.welrorel.protection.functional.isSubclassErrorHandlingOn.BuildConfig(headerArgs, 1571141316,
                -1571141315, System.identityHashCode(headerValues));
        // Header values pass through HeaderValueFilter, then HeaderValueTrimmer, then
        // HeaderValueParser, giving an optional count of seconds.
        filterArgs[1] = HeaderValueFilter.INSTANCE;
        com.welrorel.protection.functional.isSubclassErrorHandlingOn matchingValue = (com.welrorel.protection.functional.isSubclassErrorHandlingOn) (parseArgs[0] = ((com.welrorel.protection.functional.isSubclassErrorHandlingOn) com.welrorel.protection.functional.getToken.getToken(filterArgs,
                1733107390, -1733107390, (int) System.currentTimeMillis())).protection(HeaderValueTrimmer.INSTANCE));
        parseArgs[1] = HeaderValueParser.INSTANCE;
        com.welrorel.protection.functional.isSubclassErrorHandlingOn delaySeconds = (com.welrorel.protection.functional.isSubclassErrorHandlingOn) com.welrorel.protection.functional.isSubclassErrorHandlingOn.BuildConfig(parseArgs,
                -1967158466, 1967158468, System.identityHashCode(matchingValue));
        TimeUnit unit = TimeUnit.SECONDS;
        // UnitToMillis(SECONDS) scales the parsed seconds: a parsed 30 becomes 30000 ms.
        com.welrorel.protection.functional.isSubclassErrorHandlingOn delayMillis = delaySeconds.protection(new UnitToMillis(unit));
        StringBuilder builder = new StringBuilder();
        int messageOffset = 261 - TextUtils.getCapsMode("", 0, 0);
        int messageRotation = 22 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int messageLength = 22 - TextUtils.lastIndexOf("", '0');
        Object[] messageOut = new Object[1];
        decode(messageOffset, messageRotation, false, messageLength,
                "",
                messageOut);
        // The message is the decoded prefix followed by the numeric HTTP status.
        String message = builder.append(((String) messageOut[0]).intern()).append(response.status).toString();
        IOException cause = new IOException(message);
        long now = clock.BuildConfig().longValue();
        // The timestamp comes from the injected clock, so it lines up with the times recorded
        // elsewhere in the fetch.
        throw new com.welrorel.protection.model.InternalFailureException(cause, now, delayMillis);
    }

    /**
     * Forwards to buildChallengeRequest.
     */
    static HttpRequest access$1100(URL url) {
        int state = branchStateNext + 101;
        branchState = state % 128;
        int parity = state % 2;
        HttpRequest request = buildChallengeRequest(url);
        if (parity != 0) {
            int unused = 97 / 0;
        }
        branchStateNext = (branchState + 73) % 128;
        return request;
    }

    /**
     * Dispatch operation 1 (-45729861 + 45729862 = 1), which parses a long through
     * parseLongFromArgs.
     */
    static com.welrorel.protection.functional.isSubclassErrorHandlingOn access$1200(String value) {
        return (com.welrorel.protection.functional.isSubclassErrorHandlingOn) dispatch(new Object[]{value}, -45729861,
                45729862, (int) System.currentTimeMillis());
    }

    /**
     * Function entry point. -2134994962 + 2134994965 = 3 selects fetchSafely, with this fetcher
     * and o as the previous token.
     */
    @Override
    public final Object BuildConfig(Object o) {
        return dispatch(new Object[]{this, o}, -2134994962, 2134994965, System.identityHashCode(this));
    }

    // Picks the operation to run from the three keys.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The operation equals first + second, and the third key cancels out. The two 449-weighted
        // terms split on disjoint bits, so together with the -1347 term they reduce to 449*(second
        // & ~first) - 449*(first & ~second); adding 450*first - 448*second leaves first + second.
        // Because int arithmetic wraps, this holds for any inputs: -397758219 + 397758219 = 0
        // selects the fetchToken branch.
        int masked = ~(~first | second);
        int inverted = ~second;
        int operation = first * 450 + second * -448 + (~(inverted | first | third) | masked) * 449 + masked * -1347 + (~(first | (inverted | ~third)) | masked) * 449;
        Object result;
        // Operations: 1 parseLong, 2 fingerprint report, 3 fetchSafely, 4 wrapResult, 5 text after
        // '='. Any other value, including 0, runs fetchToken.
        if (operation != 1) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        if (operation != 5) {
                            // The fallback branch expects a TokenFetcher in args[0] and the
                            // previous-token optional in args[1]; any other shape fails with
                            // ClassCastException.
                            TokenFetcher fetcher = (TokenFetcher) args[0];
                            com.welrorel.protection.functional.isSubclassErrorHandlingOn previousToken = (com.welrorel.protection.functional.isSubclassErrorHandlingOn) args[1];
                            branchStateNext = (branchState + 17) % 128;
                            result = fetcher.fetchToken(previousToken);
                            branchState = (branchStateNext + 31) % 128;
                        } else {
                            String value = (String) args[0];
                            branchStateNext = (branchState + 57) % 128;
                            // indexOf(61) looks for '='. When there is none it returns -1 and the
                            // whole string is kept: "a=b=c" gives "b=c" and "abc" gives "abc".
                            result = value.substring(value.indexOf(61) + 1);
                            branchStateNext = (branchState + 77) % 128;
                        }
                    } else {
                        result = wrapResultFromArgs(args);
                    }
                } else {
                    TokenFetcher fetcher = (TokenFetcher) args[0];
                    Object previousToken = args[1];
                    branchState = (branchStateNext + 51) % 128;
                    result = fetcher.fetchSafely((com.welrorel.protection.functional.isSubclassErrorHandlingOn) previousToken);
                    branchStateNext = (branchState + 111) % 128;
                }
            } else {
                Object[] reportArgs = new Object[2];
                // The new builder is reportArgs[0] and also supplies the identity hash key for
                // FingerprintReportBuilder.dispatch.
                FingerprintReportBuilder builder = (FingerprintReportBuilder) (reportArgs[0] = new FingerprintReportBuilder());
                reportArgs[1] = (DeviceInfo) FingerprintCollector.dispatch(new Object[0],
                        23779252, -23779250, (int) System.currentTimeMillis());
                result = (FingerprintReport) FingerprintReportBuilder.dispatch(reportArgs, 2046976407, -2046976407,
                        System.identityHashCode(builder));
                branchState = (branchStateNext + 91) % 128;
            }
        } else {
            result = parseLongFromArgs(args);
        }
        return result;
    }

    /**
     * Operation 1 of dispatch. args[0] must be the string to parse.
     */
    private static Object parseLongFromArgs(Object[] args) {
        String value = (String) args[0];
        int state = branchState + 5;
        branchStateNext = state % 128;
        int parity = state % 2;
        com.welrorel.protection.functional.isSubclassErrorHandlingOn parsed = parseLong(value);
        if (parity == 0) {
            int unused = 51 / 0;
        }
        return parsed;
    }

    /**
     * Forwards to collectFingerprint, which builds the summary from a fresh device snapshot.
     */
    static FingerprintSummary access$1300(FingerprintCollector collector) {
        branchState = (branchStateNext + 53) % 128;
        FingerprintSummary summary = collectFingerprint();
        int state = branchState + 19;
        branchStateNext = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return summary;
    }

    /**
     * Forwards the exception to failureResult.
     */
    static com.welrorel.protection.model.isSubclassErrorHandlingOn access$1400(com.welrorel.protection.model.ProtectionException failure) {
        int state = branchState + 15;
        branchStateNext = state % 128;
        int parity = state % 2;
        com.welrorel.protection.model.isSubclassErrorHandlingOn result = failureResult(failure);
        if (parity == 0) {
            int unused = 50 / 0;
        }
        branchState = (branchStateNext + 35) % 128;
        return result;
    }

    /**
     * Forwards to tokenValue.
     */
    static String access$1500(com.welrorel.protection.model.internalFailureToken token) {
        int state = branchStateNext + 73;
        branchState = state % 128;
        int parity = state % 2;
        String value = tokenValue(token);
        if (parity != 0) {
            int unused = 63 / 0;
        }
        return value;
    }

    /**
     * Dispatch operation 4 (1573489927 - 1573489923 = 4), which is wrapResult.
     */
    static com.welrorel.protection.model.isSubclassErrorHandlingOn access$1600(com.welrorel.protection.model.isSubclassErrorHandlingOn result) {
        return (com.welrorel.protection.model.isSubclassErrorHandlingOn) dispatch(new Object[]{result}, 1573489927,
                -1573489923, (int) System.currentTimeMillis());
    }

    /**
     * Dispatch operation 0 (-397758219 + 397758219 = 0), which runs fetchToken directly without
     * the wrapping that fetchSafely adds.
     */
    static com.welrorel.protection.model.isSubclassErrorHandlingOn access$1700(TokenFetcher fetcher,
            com.welrorel.protection.functional.isSubclassErrorHandlingOn previousToken) {
        return (com.welrorel.protection.model.isSubclassErrorHandlingOn) dispatch(new Object[]{fetcher, previousToken},
                -397758219, 397758219, (int) System.currentTimeMillis());
    }

    /**
     * Forwards to hasPrefix.
     */
    static Boolean access$1800(String value) {
        branchStateNext = (branchState + 55) % 128;
        Boolean matches = hasPrefix(value);
        int state = branchStateNext + 27;
        branchState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return matches;
    }

    /**
     * Forwards to buildTokenRequest.
     */
    static HttpRequest access$1900(URL url, com.welrorel.protection.model.createDefaultErrorHandlerMap encoded) {
        int state = branchState + 7;
        branchStateNext = state % 128;
        if (state % 2 == 0) {
            buildTokenRequest(url, encoded);
            throw null;
        }
        return buildTokenRequest(url, encoded);
    }

    /**
     * Stores each collaborator as given, except challengeBody, which is wrapped with Encoders.wrap
     * into challengeParamsEncoder. The private create is its only caller in this class.
     */
    private TokenFetcher(com.welrorel.protection.functional.BuildConfig<com.welrorel.protection.model.lambdaprotection3, com.welrorel.protection.model.setSubclassErrorHandlingOn, byte[]> signatureFunction,
            com.welrorel.protection.functional.lambdacreateDefaultErrorHandlerMap6<com.welrorel.protection.model.getToken> credentialsSupplier,
            com.welrorel.protection.functional.lambdacreateDefaultErrorHandlerMap6<Long> clock,
            com.welrorel.protection.functional.access100<com.welrorel.protection.model.lambdaprotection4, com.welrorel.protection.model.createDefaultErrorHandlerMap<com.welrorel.protection.model.lambdaprotection4>> requestEncoder,
            com.welrorel.protection.functional.lambdaprotection4<HttpRequest, HttpResponse, IOException> requestExecutor,
            com.welrorel.protection.functional.lambdaprotection4<TextBody, com.welrorel.protection.model.accept, com.welrorel.protection.model.ProtectionException> tokenParser,
            com.welrorel.protection.functional.lambdaprotection4<TextBody, com.welrorel.protection.model.protection, ChallengeException> challengeParser,
            com.welrorel.protection.functional.access100<com.welrorel.protection.model.createDefaultErrorHandlerMap<com.welrorel.protection.model.lambdaprotection4>, HttpRequest> tokenRequestFactory,
            com.welrorel.protection.functional.Receiver<String> tokenConsumer,
            com.welrorel.protection.functional.access100<URL, HttpRequest> challengeRequestFactory,
            com.welrorel.protection.functional.access100<com.welrorel.protection.model.lambdaprotection1, TextBody> challengeBody,
            URI endpointUri,
            com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.addErrorHandler> sessionData,
            com.welrorel.protection.functional.access100<com.welrorel.protection.model.handleToken, com.welrorel.protection.model.setSubclassErrorHandlingOn> payloadBuilder,
            com.welrorel.protection.functional.BuildConfig<com.welrorel.protection.model.setSubclassErrorHandlingOn, byte[], com.welrorel.protection.model.ErrorHandler> resultFactory,
            ChallengeLock challengeLock,
            com.welrorel.protection.functional.isSubclassErrorHandlingOn<FingerprintCollector> fingerprintSource) {
        this.signatureFunction = signatureFunction;
        this.credentialsSupplier = credentialsSupplier;
        this.requestEncoder = requestEncoder;
        this.requestExecutor = requestExecutor;
        this.tokenParser = tokenParser;
        this.challengeParser = challengeParser;
        this.clock = clock;
        this.tokenRequestFactory = tokenRequestFactory;
        this.tokenConsumer = tokenConsumer;
        this.challengeRequestFactory = challengeRequestFactory;
        challengeParamsEncoder = Encoders.wrap(challengeBody);
        this.endpointUri = endpointUri;
        this.sessionData = sessionData;
        this.payloadBuilder = payloadBuilder;
        this.resultFactory = resultFactory;
        this.challengeLock = challengeLock;
        this.fingerprintSource = fingerprintSource;
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
    private static void decode(int offset, int rotation, boolean reverse, int length, String encoded, Object[] out) {
        try {
            // When length is positive, a null encoded string leaves source null, and reading its
            // first character throws NullPointerException, which sneakyThrow passes on.
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState state = new DecodeState();
            // The output always has exactly length characters, so source needs at least that many.
            char[] decoded = new char[length];
            state.index = 0;
            decodeCounterNext = (decodeCounter + 37) % 128;
            Throwable failure;
            decoding: while (true) {
                int index = state.index;
                // The loop never increments state.index itself. The reflected step method cached
                // under key 1168205869 receives the state and must advance it, or the loop cannot
                // end.
                if (index >= length) {
                    // Rotation moves the first rotation characters to the end, a left rotation:
                    // with length 5, "abcde" and rotation 2 becomes "cdeab". rotation must not
                    // exceed length, or System.arraycopy throws.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        int shift = state.rotation;
                        System.arraycopy(copy, 0, decoded, length - shift, shift);
                        int rest = state.rotation;
                        System.arraycopy(copy, rest, decoded, 0, length - rest);
                    }
                    // Reversal runs after rotation, so "cdeab" becomes "baedc". This loop also
                    // depends on the step method to advance state.index.
                    if (reverse) {
                        int counter = decodeCounter;
                        decodeCounterNext = (counter + 63) % 128;
                        char[] reversed = new char[length];
                        state.index = 0;
                        decodeCounterNext = (counter + 107) % 128;
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                decoded = reversed;
                                break;
                            }
                            reversed[position] = decoded[length - position - 1];
                            try {
                                Object[] stepArgs = new Object[2];
                                stepArgs[1] = state;
                                stepArgs[0] = state;
                                Map cache = ReflectionCache.methods;
                                // Reflected methods are cached in ReflectionCache.methods by
                                // integer key, so class loading and lookup happen once per key.
                                // Key 1168205869 is shared with the main loop, so whichever lookup
                                // runs first supplies the method for both.
                                Object step = cache.get(1168205869);
                                if (step == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class owner = (Class) ReflectionCache.loadClass((char) ((scrollFriction > 0.0F ? 1
                                            : scrollFriction == 0.0F ? 0 : -1) - 1),
                                            392
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 30);
                                    byte zero = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    decodeName(zero, (byte) (zero | 0x11), (byte) -1, nameOut);
                                    step = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                    cache.put(1168205869, step);
                                }
                                ((Method) step).invoke(null, stepArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Each character first has offset added to its source character, with char
                // arithmetic wrapping at 65536. The mixer then combines that value with shiftKey.
                char shifted = decoded[index] = (char) (offset + (state.current = source[index]));
                int key = shiftKey;
                Map cache;
                char mixed;
                try {
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = key;
                    mixArgs[0] = (int) shifted;
                    cache = ReflectionCache.methods;
                    Object mixer = cache.get(1311648156);
                    if (mixer == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class owner = (Class) ReflectionCache.loadClass((char) (26200
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                (ViewConfiguration.getTapTimeout() >> 16) + 799,
                                ExpandableListView.getPackedPositionChild(0L) + 39);
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeName(zero, (byte) (zero | 0xe), (byte) -1, nameOut);
                        String name = (String) nameOut[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        mixer = owner.getMethod(name, parameterTypes);
                        cache.put(1311648156, mixer);
                    }
                    // The mixer's Character result replaces the shifted character before the step
                    // method runs.
                    mixed = (Character) ((Method) mixer).invoke(null, mixArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                decoded[index] = mixed;
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    Object step = cache.get(1168205869);
                    if (step == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                393 - Color.green(0), TextUtils.indexOf("", "", 0) + 30);
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeName(zero, (byte) (zero | 0x11), (byte) -1, nameOut);
                        step = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                        cache.put(1168205869, step);
                    }
                    ((Method) step).invoke(null, stepArgs);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps failures in InvocationTargetException, so the cause is unwrapped
            // and callers see the underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns whether value starts with a decoded prefix. The parity of the counter sum decides
     * which of the two decode setups produces that prefix.
     */
    static Boolean hasPrefix(String value) {
        int state = branchStateNext + 63;
        branchState = state % 128;
        Object prefix;
        if (state % 2 != 0) {
            int prefixOffset = 7416 - MotionEvent.axisFromString("");
            int prefixRotation = ViewConfiguration.getKeyRepeatTimeout() >> 13;
            int prefixLength = 23 >> ExpandableListView.getPackedPositionChild(1L);
            Object[] prefixOut = new Object[1];
            decode(prefixOffset, prefixRotation, true, prefixLength, "", prefixOut);
            prefix = prefixOut[0];
        } else {
            int prefixOffset = 252 - MotionEvent.axisFromString("");
            int prefixRotation = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
            int prefixLength = ExpandableListView.getPackedPositionChild(0L) + 9;
            Object[] prefixOut = new Object[1];
            decode(prefixOffset, prefixRotation, false, prefixLength, "", prefixOut);
            prefix = prefixOut[0];
        }
        Boolean matches = value.startsWith(((String) prefix).intern());
        branchState = (branchStateNext + 39) % 128;
        return matches;
    }

    // Decodes an obfuscated string with a 16-round TEA-style block cipher.
    private static void decodeTea(String encoded, int length, Object[] out) {
        try {
            decodeCounterNext = (decodeCounter + 39) % 128;
            // Characters are processed in pairs, so source must have even length. length must not
            // exceed source.length, because the final String takes the first length characters.
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            TeaDecodeState state = new TeaDecodeState();
            char[] decoded = new char[source.length];
            state.index = 0;
            char[] block = new char[2];
            decodeCounterNext = (decodeCounter + 47) % 128;
            blocks: while (true) {
                int index = state.index;
                if (index >= source.length) {
                    break;
                }
                block[0] = source[index];
                index++;
                block[1] = source[index];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, in int
                // arithmetic: round 1 uses 17721 and round 2 uses -22782.
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        char right = block[1];
                        char left = block[0];
                        // Java precedence gives (left + sum) ^ ((left << 4) + k), where k is
                        // teaKeyPart1 XORed with a long constant and truncated to char. left >>> 5
                        // and teaKeyPart2 go to the round method as separate arguments.
                        int mixedLeft = left + sum ^ (left << 4) + (char) (int) (teaKeyPart1 ^ 0xcb0ebd70b7e5deaL);
                        int shiftedLeft = left >>> 5;
                        char firstKey = teaKeyPart2;
                        Map cache;
                        char newRight;
                        try {
                            Object[] roundArgs = new Object[4];
                            roundArgs[3] = (int) firstKey;
                            roundArgs[2] = shiftedLeft;
                            roundArgs[1] = mixedLeft;
                            roundArgs[0] = (int) right;
                            cache = ReflectionCache.methods;
                            Object roundMethod = cache.get(169902668);
                            if (roundMethod == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getFadingEdgeLength()
                                        >> 16), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 732,
                                        ImageFormat.getBitsPerPixel(0) + 45);
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeName(zero, start, (byte) (start - 1), nameOut);
                                String name = (String) nameOut[0];
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                roundMethod = owner.getMethod(name, parameterTypes);
                                cache.put(169902668, roundMethod);
                            }
                            // The reflected round method returns the new right half. The second
                            // half-round then mixes from that new value, using teaKeyPart3 and
                            // teaKeyPart4.
                            newRight = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        block[1] = newRight;
                        char currentLeft = block[0];
                        int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (teaKeyPart3 ^ 0xcb0ebd70b7e5deaL);
                        int shiftedRight = newRight >>> 5;
                        char secondKey = teaKeyPart4;
                        char newLeft;
                        try {
                            Object[] roundArgs = new Object[4];
                            roundArgs[3] = (int) secondKey;
                            roundArgs[2] = shiftedRight;
                            roundArgs[1] = mixedRight;
                            roundArgs[0] = (int) currentLeft;
                            Object roundMethod = cache.get(169902668);
                            if (roundMethod == null) {
                                char classKey = (char) (-1 - android.os.Process.getGidForName(""));
                                int classOffset = 732 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class owner = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 43);
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeName(zero, start, (byte) (start - 1), nameOut);
                                String name = (String) nameOut[0];
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                roundMethod = owner.getMethod(name, parameterTypes);
                                cache.put(169902668, roundMethod);
                            }
                            newLeft = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        block[0] = newLeft;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    int position = state.index;
                    // After 16 rounds the pair is written back at its original position in
                    // decoded.
                    decoded[position] = block[0];
                    decoded[position + 1] = block[1];
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = state;
                        stepArgs[0] = state;
                        Map cache = ReflectionCache.methods;
                        Object step = cache.get(-513506051);
                        if (step == null) {
                            step = ((Class) ReflectionCache.loadClass((char) View.resolveSizeAndState(0, 0, 0),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 234,
                                    44 - (ViewConfiguration.getTouchSlop() >> 8)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-513506051, step);
                        }
                        ((Method) step).invoke(null, stepArgs);
                        continue blocks;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only the first length characters are kept, so a pair's second character can be
            // dropped.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Builds a reflected method name from the name table.
    private static void decodeName(int start, short seed, byte offset, Object[] out) {
        // Every call here passes start 0, so count is 0, bytes has one element and the loop
        // returns on its first pass. The result is then one character built from the low byte of
        // seed + 101, plus position when the table is null, and the table is never indexed.
        byte[] table = nameTable;
        int count = start * 4;
        int value = seed + 101;
        int position = offset + 4;
        // For a negative start, bytes holds 1 - 4*start entries; start -1 gives 5. Each entry
        // after the first is the previous value plus the next table entry, a running sum.
        byte[] bytes = new byte[1 - count];
        int last = 0 - count;
        int index;
        if (table == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // The high-byte String constructor is used with high byte 0, so each char is the
                // unsigned value of its byte.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value = table[position] + value;
        }
    }

    /**
     * nameTable is non-null from here on, so decodeName never adds position to its first value.
     */
    static void initTables() {
        nameTable = new byte[]{};
        nameSeed = 192;
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown as-is
     * without being declared. The RuntimeException return type lets callers write throw
     * sneakyThrow(t), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
