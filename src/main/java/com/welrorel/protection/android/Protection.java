/*
 * Builds a token-fetching pipeline and turns fetched tokens into access strings for callers. The
 * public factories fill in a network client, clock, logger and optional licence, then assemble a
 * shared-preferences token store, a session context and device signals into a remote token source,
 * which FetchTokenCall and AsyncTokenSource wrap into the instance's tokenSource. An instance
 * hands tokens out either blocking or through TokenCallback, formats each successful token with
 * accessValue and passes results on to a TraceResultReceiver. Every runtime text constant is
 * produced by decodeString, which looks up helper methods reflectively and caches them. Throwables
 * raised while fetching are turned into failure outcomes by executeAndHandle, which consults a
 * static error-handler table.
 */
package com.welrorel.protection.android;

import android.accounts.AccountManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.support.AsyncTokenSource;
import app.tango.support.ByteEncoder;
import app.tango.support.DebugInfo;
import app.tango.support.DebugInfoReader;
import app.tango.support.DebugReporter;
import app.tango.support.DecodeState;
import app.tango.support.EncodedToken;
import app.tango.support.ExecutorReceivers;
import app.tango.support.HiddenClasses;
import app.tango.support.LicenceKeyFormatter;
import app.tango.support.NetworkClients;
import app.tango.support.NetworkRequest;
import app.tango.support.NetworkResponse;
import app.tango.support.RemoteTokenSources;
import app.tango.support.SessionContext;
import app.tango.support.SessionTagger;
import app.tango.support.Sources;
import app.tango.support.TextEncoding;
import app.tango.support.TokenEncoder;
import app.tango.support.TokenFormatException;
import app.tango.support.TokenParser;
import app.tango.support.TokenStore;
import app.tango.support.TokenStores;
import app.tango.support.TokenWriter;
import app.tango.support.Urls;

import com.welrorel.protection.functional.Mapper;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Outcome;
import com.welrorel.protection.functional.Provider;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Source;
import com.welrorel.protection.functional.ThrowingFunction;
import com.welrorel.protection.model.InternalFailureException;
import com.welrorel.protection.model.LicenceKey;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.Timed;
import com.welrorel.protection.model.Token;
import com.welrorel.protection.model.TokenPayload;
import com.welrorel.protection.model.TokenSecret;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

@SuppressWarnings("WeakerAccess")
public final class Protection {
    /**
     * Byte steps read by decodeName; set to an empty array by initMethodNameData.
     */
    private static byte[] methodNameData;
    private static int methodNameSeed;
    /**
     * Byte table that decodeString reads characters from, walking from a computed index towards
     * lower indexes; initCipherKeys sets it to an empty array.
     */
    private static byte[] cipherBytes;
    /**
     * indexKey, seedKey and lengthKey are passed as extra int arguments to the reflectively loaded
     * helpers in decodeString, and some paths XOR them with a fixed long constant before use.
     */
    private static int indexKey;
    private static int seedKey;
    private static int lengthKey;
    /**
     * Short-valued table that decodeString reads from in place of cipherBytes when cipherBytes is
     * null.
     */
    private static short[] cipherShorts;
    /**
     * decodeCounter and decodeShadow are a counter pair that only decodeString updates, each time
     * modulo 128.
     */
    private static int decodeCounter;
    private static int decodeShadow;
    /**
     * Static counter pair shared by every method of the class; each update keeps the value in
     * 0..127, and several methods branch on whether the sum before reduction is even or odd.
     */
    static int flowCounter;
    static int flowShadow;
    /**
     * Secret built once in the static initializer from a decoded string; encodeToken writes every
     * token payload with it.
     */
    private static final TokenSecret tokenHolder;
    /**
     * Maps a Throwable class to the handler that executeAndHandle asks whether that Throwable is
     * recognized. A single static map is shared by all Protection instances.
     */
    private static final HashMap<Class<?>, ErrorHandler> errorHandlers;
    /**
     * When false, executeAndHandle matches only the Throwable's exact class; when true, it accepts
     * any registered superclass as well.
     */
    private static boolean subclassErrorHandlingOn = false;

    static {
        // The method-name and cipher tables must be filled before the decodeString call below,
        // because decodeString and decodeName read them.
        initMethodNameData();
        decodeCounter = 0;
        decodeShadow = 1;
        flowCounter = 0;
        flowShadow = 1;
        initCipherKeys();
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getDoubleTapTimeout();
        KeyEvent.keyCodeFromString("");
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getTouchSlop();
        SystemClock.uptimeMillis();
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getScrollBarSize();
        SystemClock.currentThreadTimeMillis();
        // The five values computed here are the decodeString arguments for the token secret; each
        // one combines a constant with the result of an Android call made with zero or empty
        // input.
        int secretLength = ExpandableListView.getPackedPositionChild(0L) - 391801373;
        byte secretMask = (byte) (KeyEvent.getMaxKeyCode() >> 16);
        int secretSeed = -764539341 - View.MeasureSpec.makeMeasureSpec(0, 0);
        short secretOffset = (short) Color.blue(0);
        int secretIndex = 365062645 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] secret = new Object[1];
        decodeString(secretLength, secretMask, secretSeed, secretOffset, secretIndex, secret);
        // Interned so that the decoded text is the canonical String instance before it is wrapped
        // as the secret used by encodeToken.
        tokenHolder = new TokenSecret(((String) secret[0]).intern());
        // Built after the secret so that both static finals are set before any factory can run.
        errorHandlers = createDefaultErrorHandlerMap();
        int next = flowShadow + 107;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reports the current matching mode that executeAndHandle uses when it looks up error
     * handlers.
     */
    public static boolean isSubclassErrorHandlingOn() {
        int next = flowShadow + 77;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return subclassErrorHandlingOn;
    }

    /**
     * Switches executeAndHandle between exact-class lookup (false) and first-assignable-class
     * lookup (true); the change takes effect for every instance at once.
     */
    public static void setSubclassErrorHandlingOn(boolean catchThrowableOn) {
        int counter = flowCounter;
        subclassErrorHandlingOn = catchThrowableOn;
        flowShadow = (counter + 53) % 128;
    }

    /**
     * Registers or replaces the handler for exactly this class, because HashMap.put overwrites an
     * existing key. With subclass matching on, the handler also covers subclasses of type.
     */
    public static void addErrorHandler(Class<?> type, ErrorHandler handler) {
        flowCounter = (flowShadow + 125) % 128;
        errorHandlers.put(type, handler);
        int next = flowShadow + 119;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Removes only the entry whose key is exactly this class; handlers registered for superclasses
     * or subclasses stay in place.
     */
    public static void removeErrorHandler(Class<?> type) {
        flowShadow = (flowCounter + 109) % 128;
        errorHandlers.remove(type);
        int next = flowShadow + 93;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @SuppressWarnings("unchecked")
    private static HashMap<Class<?>, ErrorHandler> createDefaultErrorHandlerMap() {
        final HashMap<Class<?>, ErrorHandler> result = new HashMap<>();
        result.put(UnsatisfiedLinkError.class, new LoggingErrorHandler(ErrorLog.INSTANCE));
        int next = flowShadow + 121;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    static void initCipherKeys() {
        indexKey = 25390659;
        lengthKey = -52129237;
        seedKey = -969996028;
        cipherBytes = new byte[]{};
    }

    static void initMethodNameData() {
        methodNameData = new byte[]{};
        methodNameSeed = 127;
    }

    /**
     * Default factory with no licence and with debug tracing off; it delegates to the
     * seven-argument overload using the stock network client, system clock and default logger.
     */
    public static Protection protection(Context context, URL serviceUrl) {
        flowShadow = (flowCounter + 93) % 128;
        Protection protection = protection(
                context,
                serviceUrl,
                NetworkClients.create(),
                SystemClockSource.INSTANCE,
                DefaultLogger.INSTANCE,
                Maybe.empty(),
                false
        );
        int next = flowCounter + 109;
        flowShadow = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return protection;
    }

    /**
     * The raw licence text goes through LicenceKeyFormatter before it becomes a LicenceKey.
     * Because the licence is present, the final factory turns trace logging on for FetchTokenCall
     * and TraceResultReceiver.
     */
    public static Protection protection(Context context, URL serviceUrl, String licence) {
        Protection protection = protection(
                context,
                serviceUrl,
                NetworkClients.create(),
                SystemClockSource.INSTANCE,
                DefaultLogger.INSTANCE,
                Maybe.of(new LicenceKey((String) LicenceKeyFormatter.invoke(new Object[]{licence},
                        1315856548, -1315856548, (int) System.currentTimeMillis()))),
                false
        );
        flowShadow = (flowCounter + 11) % 128;
        return protection;
    }

    @SuppressWarnings("SameParameterValue")
    public static Protection protection(Context context, URL serviceUrl, boolean trace) {
        int next = flowShadow + 73;
        flowCounter = next % 128;
        Protection protection;
        if (next % 2 != 0) {
            protection = protection(
                    context,
                    serviceUrl,
                    NetworkClients.create(),
                    SystemClockSource.INSTANCE,
                    DefaultLogger.INSTANCE,
                    Maybe.empty(),
                    trace
            );
            int crash = 50 / 0;
        } else {
            protection = protection(
                    context,
                    serviceUrl,
                    NetworkClients.create(),
                    SystemClockSource.INSTANCE,
                    DefaultLogger.INSTANCE,
                    Maybe.empty(),
                    trace
            );
        }
        return protection;
    }

    /**
     * Wires the Android-side dependencies. It resolves the service endpoint, opens the token
     * store, creates one SessionContext shared by DeviceSignals, SessionTagger and the remote
     * source, and then hands everything to the package-level factory.
     */
    private static Protection protection(
            Context context,
            URL serviceUrl,
            ThrowingFunction<NetworkRequest, NetworkResponse, IOException> networkClient,
            Provider<Long> clock,
            Receiver<String> logger,
            Maybe<LicenceKey> licence,
            boolean trace
    ) {
        flowShadow = (flowCounter + 103) % 128;
        // The decoded string is resolved against serviceUrl by Urls.resolve, so it acts as a path
        // relative to the caller's service URL.
        int pathLength = -391801523 - Color.argb(0, 0, 0, 0);
        byte pathMask = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int pathSeed = TextUtils.getOffsetBefore("", 0) - 764539277;
        short pathOffset = (short) (ViewConfiguration.getEdgeSlop() >> 16);
        int pathIndex = View.combineMeasuredStates(0, 0) + 365062472;
        Object[] path = new Object[1];
        decodeString(pathLength, pathMask, pathSeed, pathOffset, pathIndex, path);
        final URL url = Urls.resolve(serviceUrl, ((String) path[0]).intern());
        Object[] storeArgs = new Object[4];
        // The application context is used so that the preferences, resolver, resources and package
        // manager below are tied to the application rather than to a short-lived component.
        Context applicationContext = context.getApplicationContext();
        int prefsLength = TextUtils.indexOf("", "", 0, 0) - 391801541;
        byte prefsMask = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
        int prefsSeed = (android.os.Process.myTid() >> 22) - 764539277;
        short prefsOffset = (short) KeyEvent.keyCodeFromString("");
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int prefsIndex = 365062501 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] prefsName = new Object[1];
        decodeString(prefsLength, prefsMask, prefsSeed, prefsOffset, prefsIndex, prefsName);
        // Mode 0 opens the preferences file named by the decoded string as private to the app.
        storeArgs[0] = applicationContext.getSharedPreferences(((String) prefsName[0]).intern(), 0);
        storeArgs[1] = StoreWriter.INSTANCE;
        storeArgs[2] = StoreReader.INSTANCE;
        int keyLength = -391801541 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        byte keyMask = (byte) (-1 - TextUtils.indexOf("", '0', 0));
        int keySeed = -764539335 - (android.os.Process.myPid() >> 22);
        short keyOffset = (short) ExpandableListView.getPackedPositionGroup(0L);
        int keyIndex = 365062510 - KeyEvent.keyCodeFromString("");
        Object[] storeKey = new Object[1];
        decodeString(keyLength, keyMask, keySeed, keyOffset, keyIndex, storeKey);
        storeArgs[3] = ((String) storeKey[0]).intern();
        // The store arguments are, in order: the preferences, the writer, the reader and a decoded
        // key string.
        TokenStore tokenStore = (TokenStore) TokenStores.invoke(storeArgs, 614013728, -614013727,
                (int) System.currentTimeMillis());
        SessionContext session = (SessionContext) SessionContext.invoke(new Object[0], -716315604,
                716315604, (int) System.currentTimeMillis());
        Object[] debugArgs = new Object[1];
        // Outcome.invoke receives the result of DebugInfoReader.read and returns it as a Maybe, so
        // an absent value simply leaves debugReporter empty.
        Maybe debugInfo = (Maybe) Outcome.invoke(debugArgs,
                -2025604832, 2025604834,
                System.identityHashCode(debugArgs[0] = DebugInfoReader.read(context)));
        Maybe debugReporter = Maybe.empty();
        // A DebugReporter is attached only when debug info was found and trace is true; in every
        // other case the remote source gets Maybe.empty().
        if (debugInfo.isPresent()) {
            if (trace) {
                debugReporter = Maybe.of(new DebugReporter((DebugInfo) debugInfo.get()));
            } else {
                debugReporter = Maybe.empty();
                flowShadow = (flowCounter + 33) % 128;
            }
        }
        // Remote requests run on a three-thread pool inside BackgroundRunner, and the outer
        // AsyncTokenSource receives its own single-thread executor.
        return protection(
                Executors.newSingleThreadExecutor(),
                RemoteTokenSources.create(
                        new BackgroundRunner(context, Executors.newFixedThreadPool(3)),
                        networkClient,
                        url,
                        (Source) Sources.invoke(new Object[0], 1392606276, -1392606269,
                                (int) System.currentTimeMillis()),
                        RequestEncoding.INSTANCE,
                        clock,
                        logger,
                        licence,
                        DeviceSignals.create(
                                applicationContext,
                                applicationContext.getContentResolver(),
                                applicationContext.getResources(),
                                applicationContext.getPackageManager(),
                                AccountManager.get(applicationContext),
                                session
                        ),
                        new SessionTagger(session),
                        session,
                        debugReporter
                ),
                tokenStore,
                tokenStore,
                clock,
                logger,
                licence
        );
    }

    static Protection protection(
            Executor executor,
            Mapper<Maybe<Token>, Timed<Outcome<Token, ProtectionException>>> remoteTokenSource,
            Receiver<Token> localRefreshTokenSource,
            Provider<Maybe<Token>> fallbackLocalRefreshTokenSource,
            Provider<Long> clock,
            Receiver<String> logger,
            Maybe<LicenceKey> licence
    ) {
        // Trace logging is derived from the licence: only licensed instances log fetch timings.
        boolean trace = licence.isPresent();
        // FetchTokenCall combines the remote source with the local store, and AsyncTokenSource
        // runs it on executor, with clock available for timing.
        AsyncTokenSource source = new AsyncTokenSource<>(
                new FetchTokenCall(
                        remoteTokenSource,
                        fallbackLocalRefreshTokenSource,
                        localRefreshTokenSource,
                        trace,
                        logger,
                        clock
                ),
                executor,
                clock
        );
        // AsyncTokenSource.invoke wraps source once more, and this returned value is what the
        // instance keeps as tokenSource.
        AsyncTokenSource wrapped = (AsyncTokenSource) AsyncTokenSource.invoke(new Object[]{source},
                -86513035, 86513042, System.identityHashCode(source));
        // Used as the instance's errorReceiver: deliverResult sends it each successful result
        // paired with its token.
        TraceResultReceiver traceReceiver = new TraceResultReceiver(trace, logger, clock);
        Protection protection = new Protection(wrapped, traceReceiver);
        int next = flowCounter + 45;
        flowShadow = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return protection;
    }

    /**
     * Supplies each fetch result as a Timed outcome that holds either a Token or a
     * ProtectionException.
     */
    private final AsyncTokenSource<Outcome<Token, ProtectionException>> tokenSource;
    private final Receiver<Timed<Token>> errorReceiver;
    /**
     * Turns a Token into the access string given to callers. It is built per instance with a
     * RandomSalt over a fresh Random, so each instance salts with its own generator.
     */
    private final Mapper<Token, String> accessValue;

    private Protection(AsyncTokenSource<Outcome<Token, ProtectionException>> tokenSource, Receiver<Timed<Token>> errorReceiver) {
        this.tokenSource = tokenSource;
        this.errorReceiver = errorReceiver;
        this.accessValue = TokenFormatters.create(new RandomSalt(new Random()));
    }

    /**
     * Takes the Outcome out of the Timed result. On success it first notifies a
     * DeliverResultReceiver that holds this instance and the Timed result, then maps the token
     * through accessValue; a failure passes through unchanged as a failure Outcome.
     */
    private Outcome<String, ProtectionException> resolveToken(Timed<Outcome<Token, ProtectionException>> errorOrToken) {
        Outcome token = ((Outcome) Timed.invoke(new Object[]{errorOrToken},
                1939477684, -1939477682, System.identityHashCode(errorOrToken)))
                .onSuccess(new DeliverResultReceiver(this, errorOrToken))
                .map(accessValue);
        int next = flowCounter + 87;
        flowShadow = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return token;
    }

    /**
     * Static bridge that lets TokenCallback.deliver call the private resolveToken on the owning
     * instance.
     */
    static Outcome callResolveToken(Protection protection, Timed result) {
        int next = flowCounter + 101;
        flowShadow = next % 128;
        if (next % 2 == 0) {
            protection.resolveToken(result);
            throw null;
        }
        return protection.resolveToken(result);
    }

    /**
     * Timed.invoke combines the original Timed result with the token into a new Timed value, which
     * goes to errorReceiver (the TraceResultReceiver built by the factory).
     */
    final void deliverResult(Timed errorOrSst, Token value) {
        flowCounter = (flowShadow + 89) % 128;
        errorReceiver.accept((Timed) Timed.invoke(new Object[]{errorOrSst, value},
                -1872972236, 1872972239, System.identityHashCode(errorOrSst)));
        flowCounter = (flowShadow + 105) % 128;
    }

    static void callDeliverResult(Protection protection, Timed result, Token token) {
        int next = flowShadow + 21;
        flowCounter = next % 128;
        int parity = next % 2;
        protection.deliverResult(result, token);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * The text is the string form of the EncodedToken that TokenEncoder produces for the token.
     */
    static String describeAccept(Token value) {
        int next = flowCounter + 113;
        flowShadow = next % 128;
        int parity = next % 2;
        EncodedToken encoded = TokenEncoder.encode(value);
        if (parity == 0) {
            encoded.toString();
            throw null;
        }
        String text = encoded.toString();
        int after = flowShadow + 73;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            int crash = 26 / 0;
        }
        return text;
    }

    static String callDescribeAccept(Token token) {
        flowCounter = (flowShadow + 81) % 128;
        String text = describeAccept(token);
        flowShadow = (flowCounter + 1) % 128;
        return text;
    }

    /**
     * A TokenFormatException while parsing the text is absorbed and reported as an empty Maybe
     * rather than thrown.
     */
    static Maybe parseToken(String text) {
        Maybe parsed;
        try {
            parsed = Maybe.of(TokenParser.parse(new EncodedToken(text)));
        } catch (TokenFormatException e) {
            return Maybe.empty();
        }
        int next = flowShadow + 47;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return parsed;
    }

    static Maybe callParseToken(String text) {
        int next = flowShadow + 113;
        flowCounter = next % 128;
        int parity = next % 2;
        Maybe parsed = parseToken(text);
        if (parity != 0) {
            int crash = 41 / 0;
        }
        return parsed;
    }

    /**
     * Every payload is written under the single static tokenHolder secret, so all tokens from this
     * process share one secret.
     */
    static EncodedToken encodeToken(TokenPayload payload) {
        flowCounter = (flowShadow + 95) % 128;
        EncodedToken encoded = TokenWriter.write(tokenHolder, payload);
        flowCounter = (flowShadow + 75) % 128;
        return encoded;
    }

    static EncodedToken callEncodeToken(TokenPayload payload) {
        int next = flowShadow + 9;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            encodeToken(payload);
            throw null;
        }
        return encodeToken(payload);
    }

    /**
     * Does nothing unless trace is set. Otherwise it logs a decoded prefix, then a long that
     * Timed.invoke computes from the result and the current clock reading, divided by 1000, then a
     * decoded suffix. For example, a value of 2500 is logged as 2.
     */
    static void reportResult(boolean trace, Receiver<String> logger, Provider clock, Timed errorOrSst) {
        int next = flowCounter + 85;
        flowShadow = next % 128;
        if (next % 2 == 0) {
            int crash = 48 / 0;
            if (!trace) {
                flowCounter = (flowShadow + 53) % 128;
                return;
            }
        } else if (!trace) {
            flowCounter = (flowShadow + 53) % 128;
            return;
        }
        StringBuilder builder = new StringBuilder();
        int prefixLength = -391801516 - KeyEvent.normalizeMetaState(0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        byte prefixMask = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        int prefixSeed = -764539323 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        short prefixOffset = (short) (ViewConfiguration.getScrollBarSize() >> 8);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int prefixIndex = 365062548 + (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] prefix = new Object[1];
        decodeString(prefixLength, prefixMask, prefixSeed, prefixOffset, prefixIndex, prefix);
        // Integer division truncates, so any value below 1000 is logged as 0.
        StringBuilder message = builder.append(((String) prefix[0]).intern())
                .append(((Long) Timed.invoke(new Object[]{errorOrSst,
                        Long.valueOf(((Long) clock.get()).longValue())}, -1673381268, 1673381268,
                        System.identityHashCode(errorOrSst))).longValue() / 1000L);
        int suffixLength = -391801549 - KeyEvent.getDeadChar(0, 0);
        byte suffixMask = (byte) KeyEvent.getDeadChar(0, 0);
        int suffixSeed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 764539359;
        short suffixOffset = (short) Color.red(0);
        int suffixIndex = (byte) KeyEvent.getModifierMetaStateMask() + 365062585;
        Object[] suffix = new Object[1];
        decodeString(suffixLength, suffixMask, suffixSeed, suffixOffset, suffixIndex, suffix);
        logger.accept(message.append(((String) suffix[0]).intern()).toString());
        flowCounter = (flowShadow + 53) % 128;
    }

    static void callReportResult(boolean trace, Receiver receiver, Provider clock, Timed result) {
        int next = flowCounter + 91;
        flowShadow = next % 128;
        int parity = next % 2;
        reportResult(trace, receiver, clock, result);
        if (parity == 0) {
            int crash = 52 / 0;
        }
        int after = flowCounter + 89;
        flowShadow = after % 128;
        if (after % 2 == 0) {
            int crash = 42 / 0;
        }
    }

    /**
     * Blocks until tokenSource yields a Timed result, resolves it into a formatted token Outcome,
     * and lets ResultUnwrapper turn that Outcome into the returned string or a thrown failure.
     */
    public final String blockingGetToken() {
        int next = flowCounter + 97;
        flowShadow = next % 128;
        if (next % 2 != 0) {
            Object[] args = new Object[1];
            Object[] sourceArgs = new Object[1];
            args[0] = resolveToken((Timed) AsyncTokenSource.invoke(sourceArgs,
                    -631876655, 631876658, System.identityHashCode(sourceArgs[0] = tokenSource)));
            String token = (String) ResultUnwrapper.invoke(args, -744937521, 744937521,
                    (int) System.currentTimeMillis());
            flowCounter = (flowShadow + 65) % 128;
            return token;
        }
        Object[] args = new Object[1];
        Object[] sourceArgs = new Object[1];
        args[0] = resolveToken((Timed) AsyncTokenSource.invoke(sourceArgs,
                -631876655, 631876658, System.identityHashCode(sourceArgs[0] = tokenSource)));
        String token = (String) ResultUnwrapper.invoke(args, -744937521, 744937521,
                (int) System.currentTimeMillis());
        throw null;
    }

    /**
     * Non-blocking variant. The result is pushed into a TokenCallback that ExecutorReceivers pairs
     * with callbackExecutor, and onComplete or onError is then called from that receiver.
     */
    public final void getToken(
            Receiver<String> onComplete,
            Receiver<NetworkFailureException> onError,
            Executor callbackExecutor
    ) {
        Object[] args = new Object[2];
        // args[0] is the token source and args[1] the receiver for its result;
        // AsyncTokenSource.invoke takes them in that order.
        AsyncTokenSource source = (AsyncTokenSource) (args[0] = tokenSource);
        args[1] = (Receiver) ExecutorReceivers.invoke(new Object[]{new TokenCallback(onComplete, onError),
                callbackExecutor}, 1201231097, -1201231097, (int) System.currentTimeMillis());
        AsyncTokenSource.invoke(args, 1750877889, -1750877883, System.identityHashCode(source));
        flowCounter = (flowShadow + 11) % 128;
    }

    /**
     * Captures the full stack trace as text, converts it to bytes with TextEncoding.CHARSET,
     * encodes those bytes with ByteEncoder, and puts a decoded prefix in front, so the failure
     * details travel as a single string.
     */
    private static String describeFailure(InternalFailureException e) {
        Object[] args = new Object[1];
        final StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        StringBuilder builder = new StringBuilder();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int prefixLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 391801546;
        byte prefixMask = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
        int prefixSeed = Drawable.resolveOpacity(0, 0) - 764539291;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        short prefixOffset = (short) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        int prefixIndex = 365062519 - TextUtils.indexOf("", '0', 0);
        Object[] prefix = new Object[1];
        decodeString(prefixLength, prefixMask, prefixSeed, prefixOffset, prefixIndex, prefix);
        StringBuilder described = builder.append(((String) prefix[0]).intern());
        // The charset must match whatever the receiving side uses to decode these bytes back into
        // the stack trace.
        args[0] = sw.toString().getBytes(TextEncoding.CHARSET);
        String text = described.append((String) ByteEncoder.invoke(args, 338736344, -338736343,
                (int) System.currentTimeMillis())).toString();
        flowShadow = (flowCounter + 115) % 128;
        return text;
    }

    /**
     * Static bridge used by TokenCallback.deliver to describe an internal failure.
     */
    static String callDescribeFailure(InternalFailureException e) {
        flowCounter = (flowShadow + 101) % 128;
        String text = describeFailure(e);
        int next = flowCounter + 95;
        flowShadow = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return text;
    }

    /**
     * Runs one fetch: it reads the current stored token from networkDispatcher, maps it through
     * request into a Timed result, and passes a successful token to errorEmitter. Exceptions
     * become a failed Timed result; other Throwables are either turned into a failed result or
     * rethrown, depending on the error-handler table.
     */
    private static Timed executeAndHandle(
            Mapper request,
            Provider networkDispatcher,
            Receiver errorEmitter,
            boolean trace,
            Receiver logger,
            Provider clock
    ) {
        try {
            Object[] args = new Object[1];
            // The Maybe from networkDispatcher is the input to request, so a missing stored token
            // reaches request as an empty Maybe.
            final Timed errorOrToken = (Timed) request.map((Maybe) networkDispatcher.get());
            args[0] = errorOrToken;
            ((Outcome) Timed.invoke(args, 1939477684, -1939477682,
                    System.identityHashCode(errorOrToken))).onSuccess(errorEmitter);
            // When tracing, the log message is a decoded prefix, the result's time divided by
            // 1000, and a decoded suffix.
            if (trace) {
                StringBuilder builder = new StringBuilder();
                int prefixLength = -391801492 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                byte prefixMask = (byte) TextUtils.indexOf("", "", 0);
                int prefixSeed = -764539323 - View.getDefaultSize(0, 0);
                short prefixOffset = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
                int prefixIndex = 365062586 - (android.os.Process.myPid() >> 22);
                Object[] prefix = new Object[1];
                decodeString(prefixLength, prefixMask, prefixSeed, prefixOffset, prefixIndex, prefix);
                StringBuilder message = builder.append(((String) prefix[0]).intern()).append(errorOrToken.time / 1000L);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int suffixLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 391801549;
                long uptimeMillis = SystemClock.uptimeMillis();
                byte suffixMask = (byte) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                int suffixSeed = -764539360 - ImageFormat.getBitsPerPixel(0);
                short suffixOffset = (short) TextUtils.getCapsMode("", 0, 0);
                int suffixIndex = (android.os.Process.myPid() >> 22) + 365062584;
                Object[] suffix = new Object[1];
                decodeString(suffixLength, suffixMask, suffixSeed, suffixOffset, suffixIndex, suffix);
                logger.accept(message.append(((String) suffix[0]).intern()).toString());
            }
            return errorOrToken;
        } catch (Exception e) {
            InternalFailureException failure = new InternalFailureException(new Exception(e),
                    ((Long) clock.get()).longValue());
            // The third Timed argument is fixed at 0 for failures built here.
            return new Timed<>(Outcome.failure(failure), ((Long) clock.get()).longValue(), 0L);
        } catch (Throwable e) {
            boolean recognized = false;
            final Class<? extends Throwable> actualClass = e.getClass();
            if (subclassErrorHandlingOn) {
                // HashMap iteration order is unspecified, so when several registered classes are
                // supertypes of the thrown class, which one handles it is not fixed. The loop
                // stops at the first match.
                for (Class<?> clazz : errorHandlers.keySet()) {
                    if (clazz.isAssignableFrom(actualClass)) {
                        int next = flowCounter + 55;
                        flowShadow = next % 128;
                        if (next % 2 == 0) {
                            errorHandlers.get(clazz).handle(e);
                            throw null;
                        }
                        recognized = errorHandlers.get(clazz).handle(e);
                        break;
                    }
                    flowCounter = (flowShadow + 67) % 128;
                }
            } else {
                AbstractMap handlers = errorHandlers;
                // Exact lookup: a handler registered for a superclass is not consulted in this
                // mode.
                if (handlers.containsKey(actualClass)) {
                    flowShadow = (flowCounter + 107) % 128;
                    recognized = ((ErrorHandler) handlers.get(actualClass)).handle(e);
                }
            }

            // A handler returning true turns the Throwable into an ordinary failure result. If no
            // handler exists or the handler returns false, the Throwable is wrapped in a
            // RuntimeException and propagates to the caller.
            if (recognized) {
                InternalFailureException failure = new InternalFailureException(new Exception(e),
                        ((Long) clock.get()).longValue());
                return new Timed<>(Outcome.failure(failure), ((Long) clock.get()).longValue(), 0L);
            } else {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Unpacks the six positional arguments in the order callExecuteAndHandle packs them: request,
     * networkDispatcher, errorEmitter, trace as a Boolean, logger, clock.
     */
    private static Object executeAndHandleFromArgs(Object[] args) {
        Mapper request = (Mapper) args[0];
        Provider networkDispatcher = (Provider) args[1];
        Receiver errorEmitter = (Receiver) args[2];
        boolean trace = (Boolean) args[3];
        Receiver logger = (Receiver) args[4];
        Provider clock = (Provider) args[5];
        int next = flowShadow + 109;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            executeAndHandle(request, networkDispatcher, errorEmitter, trace, logger, clock);
            throw null;
        }
        return executeAndHandle(request, networkDispatcher, errorEmitter, trace, logger, clock);
    }

    /**
     * code, check and salt are ignored here; every call goes straight to executeAndHandleFromArgs.
     */
    public static Object dispatch(Object[] args, int code, int check, int salt) {
        return executeAndHandleFromArgs(args);
    }

    /**
     * Boxes trace with Boolean.valueOf so it fits the Object[] that executeAndHandleFromArgs
     * unboxes again.
     */
    static Timed callExecuteAndHandle(Mapper request, Provider networkDispatcher, Receiver errorEmitter,
            boolean trace, Receiver logger, Provider clock) {
        return (Timed) dispatch(new Object[]{request, networkDispatcher, errorEmitter,
                Boolean.valueOf(trace), logger, clock}, -301105481, 301105481, (int) System.currentTimeMillis());
    }

    /**
     * Logs a decoded prefix followed by the Throwable's toString, and returns true in every case,
     * so a caller that uses the result as a handled flag treats the Throwable as recognized.
     */
    static boolean reportThrowable(Receiver<String> logger, Throwable e) {
        StringBuilder builder = new StringBuilder();
        int prefixLength = Gravity.getAbsoluteGravity(0, 0) - 391801527;
        byte prefixMask = (byte) (KeyEvent.getMaxKeyCode() >> 16);
        int prefixSeed = Color.red(0) - 764539318;
        short prefixOffset = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int prefixIndex = KeyEvent.normalizeMetaState(0) + 365062525;
        Object[] prefix = new Object[1];
        decodeString(prefixLength, prefixMask, prefixSeed, prefixOffset, prefixIndex, prefix);
        logger.accept(builder
                .append(((String) prefix[0]).intern())
                .append(e)
                .toString()
        );
        flowShadow = (flowCounter + 23) % 128;
        return true;
    }

    static boolean callReportThrowable(Receiver receiver, Throwable e) {
        int next = flowCounter + 67;
        flowShadow = next % 128;
        if (next % 2 == 0) {
            reportThrowable(receiver, e);
            throw null;
        }
        boolean handled = reportThrowable(receiver, e);
        flowShadow = (flowCounter + 27) % 128;
        return handled;
    }

    // Decodes an obfuscated string constant into out[0]
    private static void decodeString(int length, byte mask, int seed, short offset, int index, Object[] out) {
        // Builds the string in five stages: get a character count from a reflective helper,
        // optionally recompute it from the byte table, compute the starting index, produce the
        // first character through a second helper, then derive each further character from the
        // previous one.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = Protection.lengthKey;
            Throwable failure;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = length;
                    // Reflective lookups are cached in HiddenClasses.methodCache under fixed
                    // integer keys, so each helper class is loaded and searched only the first
                    // time.
                    Map cache = HiddenClasses.methodCache;
                    Object method = cache.get(1936816912);
                    if (method == null) {
                        char classKey = (char) (Color.rgb(0, 0, 0) + 16779128);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class hidden = (Class) HiddenClasses.load(classKey,
                                620 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 29);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] nameOut = new Object[1];
                        decodeName(first, second, (byte) second, nameOut);
                        String name = (String) nameOut[0];
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = hidden.getMethod(name, types);
                        cache.put(1936816912, method);
                    }
                    // The helper receives length and lengthKey and returns the character count; a
                    // result of -1 switches decoding to table mode.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int tableMode;
                if (count == -1) {
                    tableMode = 1;
                } else {
                    tableMode = 0;
                }
                // In table mode the count is read from the byte table at an index that another
                // reflective helper derives from index and indexKey, instead of being used as
                // returned.
                if (tableMode != 0) {
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        // Each table byte is passed through a third helper, one at a time, into a
                        // fresh array, so cipherBytes itself is not modified.
                        for (int k = 0; k < size; k++) {
                            byte value = bytes[k];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Map cache = HiddenClasses.methodCache;
                                Object method = cache.get(-721454985);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class hidden = (Class) HiddenClasses.load((char) ((zoomControlsTimeout < 0L ? -1
                                            : zoomControlsTimeout == 0L ? 0 : 1) + 41522),
                                            2189
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            31 - (byte) KeyEvent.getModifierMetaStateMask());
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] nameOut = new Object[1];
                                    decodeName(first, second, (byte) (second - 1), nameOut);
                                    method = hidden.getMethod((String) nameOut[0], int.class);
                                    cache.put(-721454985, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[k] = decodedValue;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        byte[] table = cipherBytes;
                        int indexKey = Protection.indexKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = index;
                            Map cache = HiddenClasses.methodCache;
                            Object method = cache.get(1936816912);
                            if (method == null) {
                                Class hidden = (Class) HiddenClasses.load((char) (1912
                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                        AndroidCharacter.getMirror('0') + 571, (KeyEvent.getMaxKeyCode() >> 16) + 29);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] nameOut = new Object[1];
                                decodeName(first, second, (byte) second, nameOut);
                                String name = (String) nameOut[0];
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = hidden.getMethod(name, types);
                                cache.put(1936816912, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        count = (byte) ((byte) (int) (table[tableIndex] ^ 0x932caa59ebbef8fbL)
                                + (int) (Protection.lengthKey ^ 0x932caa59ebbef8fbL));
                    } else {
                        count = (short) ((short) (int) (cipherShorts[index
                                + (int) (Protection.indexKey ^ 0x932caa59ebbef8fbL)]
                                ^ 0x932caa59ebbef8fbL) + (int) (Protection.lengthKey ^ 0x932caa59ebbef8fbL));
                    }
                }
                // A count of 0 or less appends nothing, so out[0] receives an empty string.
                if (count > 0) {
                    // Characters are read from this index downward. Table mode starts one position
                    // higher to make up for the extra offset used in that mode.
                    int start = index + count - 2 + (int) (Protection.indexKey ^ 0x932caa59ebbef8fbL);
                    int extra;
                    if ((tableMode ^ 1) != 0) {
                        extra = 0;
                    } else {
                        decodeShadow = (decodeCounter + 75) % 128;
                        extra = 1;
                    }
                    state.index = start + extra;
                    int seedKey = Protection.seedKey;
                    Object appended;
                    try {
                        // The helper receives state, seed, seedKey and the builder. Its result is
                        // cast to StringBuilder, and state.current is then appended as the first
                        // character, so the helper must leave that character in state.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seedKey;
                        args[1] = seed;
                        args[0] = state;
                        Map cache = HiddenClasses.methodCache;
                        Object method = cache.get(-250375555);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char classKey = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            int classOffset = 2105 - TextUtils.indexOf("", "", 0, 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class hidden = (Class) HiddenClasses.load(classKey, classOffset,
                                    42 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 2);
                            Object[] nameOut = new Object[1];
                            decodeName(first, second, (byte) (second - 2), nameOut);
                            String name = (String) nameOut[0];
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = hidden.getMethod(name, types);
                            cache.put(-250375555, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        decodeCounter = (decodeShadow + 53) % 128;
                        for (int k = 0; k < size; k++) {
                            decodeCounter = (decodeShadow + 29) % 128;
                            decoded[k] = (byte) (int) (bytes[k] ^ 0x932caa59ebbef8fbL);
                        }
                        bytes = decoded;
                    }
                    int position;
                    int useBytes;
                    // useBytes selects cipherBytes when the byte table exists; otherwise the loop
                    // reads cipherShorts.
                    if (bytes != null) {
                        position = 1;
                        useBytes = 1;
                    } else {
                        decodeCounter = (decodeShadow + 81) % 128;
                        position = 1;
                        useBytes = 0;
                    }
                    // Positions 1 through count - 1 each add one character, so together with the
                    // first one the result has exactly count characters.
                    while (true) {
                        state.position = position;
                        if (state.position >= count) {
                            break;
                        }
                        if (useBytes != 0) {
                            decodeShadow = (decodeCounter + 59) % 128;
                            byte value = (byte) (int) (cipherBytes[state.index--] ^ 0x932caa59ebbef8fbL);
                            // Each character is the previous character plus the adjusted table
                            // value. For example, with previous character code 100, table value 3,
                            // offset 0 and mask 0, the next code is 103. The cast to char wraps
                            // the sum into 0..65535.
                            state.current = (char) (state.previous + ((byte) (value + offset) ^ mask));
                        } else {
                            short value = (short) (int) (cipherShorts[state.index--] ^ 0x932caa59ebbef8fbL);
                            state.current = (char) (state.previous + ((short) (value + offset) ^ mask));
                            decodeCounter = (decodeShadow + 37) % 128;
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        position = state.position + 1;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Failures from Method.invoke arrive as InvocationTargetException, so the cause is
            // thrown when present and the helper's own exception surfaces instead of the
            // reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked Throwables leave this method, which declares none.
            throw rethrow(undeclared);
        }
    }

    // Decodes the name of a reflectively called method into out[0]
    private static void decodeName(int half, int base, byte start, Object[] out) {
        // Produces last + 1 bytes, where last is twice half. The first byte is base + 108, and
        // each later byte subtracts the next step read from methodNameData. With half 0, a single
        // byte is produced and methodNameData is never read.
        int value = base + 108;
        int position = start * 3 + 4;
        int last = half * 2;
        byte[] data = methodNameData;
        byte[] chars = new byte[last + 1];
        int count;
        // With no data table, the start position moves forward by one and the first value is
        // recomputed from the position and last.
        if (data == null) {
            int saved = position;
            count = 0;
            position++;
            value = saved + -last;
        } else {
            count = 0;
        }
        while (true) {
            chars[count] = (byte) value;
            if (count == last) {
                // The deprecated String(byte[], int) constructor sets each char's high byte to 0,
                // so every byte becomes one char in 0..255 without any charset decoding.
                out[0] = new String(chars, 0);
                return;
            }
            count++;
            byte step = data[position];
            position++;
            value += -step;
        }
    }

    /**
     * The unchecked cast to the type parameter erases to Throwable, so any Throwable, checked ones
     * included, is thrown without being declared. The RuntimeException return type lets callers
     * write throw rethrow(e) so the compiler sees the path end, although the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receives a fetch result and turns it into a call on one of two user callbacks. It is an
     * inner class so that owner can reach the private resolveToken of the Protection that created
     * it.
     */
    final class TokenCallback implements Receiver {
        /**
         * Static counter pair shared by all TokenCallback instances, updated modulo 128 in the
         * same way as the outer class's counters.
         */
        private static int callbackCounter;
        private static int callbackShadow = 1;
        private Protection owner = Protection.this;
        private final Receiver<String> onToken;
        private final Receiver<NetworkFailureException> onNetworkFailure;

        /**
         * Computes two integer expressions from the callback's identity hash and compares them.
         * Both branches dispatch the result again with the same codes that forward uses.
         */
        private static Object checkedDeliver(Object[] args) {
            TokenCallback callback = (TokenCallback) args[0];
            Object value = args[1];
            int hash = System.identityHashCode(callback);
            int t0 = ~hash & 0x1d18a14d | 0xe2e75eb2 & hash;
            int t1 = 0x1d18a14d & hash;
            int t2 = t0 & t1 | t0 ^ t1;
            int t3 = (t2 | ~t2) & ~t2;
            int t4 = ~t3 & 0x2e80d7af | 0xd17f2850 & t3;
            int t5 = t3 & 0x2e80d7af;
            int t6 = -(-((t5 & t4 | t4 ^ t5) * -465));
            int t7 = 0xb3259693 & t6;
            int t8 = t6 ^ 0xb3259693 | t7;
            int t9 = (t7 ^ t8) + ((t8 & t7) << 1);
            int t10 = 0x2e80d7af & hash;
            int t11 = ~t10 & (0x2e80d7af | hash);
            int t12 = t10 & t11 | t11 ^ t10;
            int t13 = -(-(((t12 | ~t12) & ~t12 | 0x1d18a14d) * 930));
            int t14 = t9 ^ t13;
            int t15 = (t13 & t9 | t14) << 1;
            int t16 = -t14;
            int t17 = (t15 ^ t16) + ((t15 & t16) << 1);
            int t18 = (0x1d18a14d | hash) & 0x2e80d7af;
            int t19 = (hash | 0x3f98f7ef) & ~t18;
            int t20 = (t19 & t18 | t19 ^ t18) * 465;
            int t21 = t17 & t20;
            int t22 = -(-(t20 ^ t17 | t21));
            int t23 = ((t21 | t22) << 1) - (t22 ^ t21);
            int hashAgain = System.identityHashCode(callback);
            int t24 = 0xcdfaabf2 & hashAgain;
            int t25 = ~hashAgain;
            int t26 = -557022273 + (t24 | ~t24 & (0xcdfaabf2 | hashAgain)) * -50;
            int t27 = 0x7a4d7ddd ^ hashAgain;
            int t28 = 0x7a4d7ddd & hashAgain;
            int t29 = ~(t28 & t27 | t27 ^ t28);
            int t30 = ~hashAgain;
            int t31 = ~t30 & 0x484869d8 | t30 & 0xb7b79627;
            int t32 = 0x484869d8 & t30;
            int t33 = t31 & t32 | t31 ^ t32;
            int t34 = ~t33 & 0xcdfaabf2 | t33 & 0x3205540d;
            int t35 = t33 & 0xcdfaabf2;
            int t36 = ~(t34 & t35 | t34 ^ t35);
            int t37 = t29 ^ t36;
            int t38 = t36 & t29;
            int t39 = (t38 & t37 | t37 ^ t38) * 50;
            int t40 = t26 & t39;
            int t41 = t40 + (t39 ^ t26 | t40);
            int t42 = 0x484869d8 & ~t30 | t30 & 0xb7b79627;
            int t43 = t30 & 0x484869d8;
            int t44 = ~(t42 & t43 | t42 ^ t43);
            int t45 = t44 & 0x32051405;
            int t46 = (t44 | 0x32051405) & ~t45;
            int t47 = t46 & t45 | t46 ^ t45;
            int t48 = t25 & 0x3205540d | ~t25 & 0xcdfaabf2;
            int t49 = 0xcdfaabf2 & t25;
            int t50 = t48 & t49 | t48 ^ t49;
            int t51 = (t50 | ~t50) & ~t50;
            int t52 = (t47 & t51 | t47 ^ t51) * 50;
            int t53 = t41 & t52;
            Timed result = (Timed) value;
            if (t23 <= t53 + (t52 ^ t41 | t53)) {
                dispatch(new Object[]{callback, result}, 1662039956, -1662039956, System.identityHashCode(callback));
                int crash = 53 / 0;
            } else {
                dispatch(new Object[]{callback, result}, 1662039956, -1662039956, System.identityHashCode(callback));
            }
            int counter = callbackCounter;
            callbackShadow = ((counter ^ 0x7b) + ((counter & 0x7b) << 1)) % 128;
            return null;
        }

        /**
         * The integer expression over code, check and salt chooses the target: any value other
         * than 1 goes to deliver, and a value of exactly 1 goes to checkedDeliver.
         */
        public static Object dispatch(Object[] args, int code, int check, int salt) {
            int notCode = ~code;
            int notCheck = ~check;
            int notSalt = ~salt;
            int codeOrCheck = code | check;
            int mixed = ~(check | notSalt);
            return code * 85 + check * 85 + (~(notCode | notSalt) | ~(notCode | notCheck) | ~(notCheck | notSalt) | ~(codeOrCheck | salt)) * -84
                    + (code | ~(salt | notCheck) | mixed) * -84 + (~codeOrCheck | mixed) * 84 != 1 ? deliver(args) : checkedDeliver(args);
        }

        /**
         * Sends the result through dispatch with the same fixed code and check constants that
         * checkedDeliver uses, keyed by this callback's identity hash.
         */
        private void forward(Timed<Outcome<Token, ProtectionException>> result) {
            dispatch(new Object[]{this, result}, 1662039956, -1662039956, System.identityHashCode(this));
        }

        /**
         * Resolves the result into an access string and hands it to onToken. A
         * NetworkFailureException thrown by the unwrapper goes to onNetworkFailure. An
         * InternalFailureException is turned into descriptive text and also goes to onToken, so
         * callers get internal failures as a string on the success path rather than through
         * onError.
         */
        private static Object deliver(Object[] args) {
            Object[] tokenArgs = new Object[1];
            TokenCallback callback = (TokenCallback) args[0];
            Timed result = (Timed) args[1];
            callbackCounter = (callbackShadow + 15) % 128;
            try {
                // lets the exceptions thrown through the unwrapper be caught below
                if (false) {
                    throw (NetworkFailureException) null;
                }
                if (false) {
                    throw (InternalFailureException) null;
                }
                Receiver<String> onToken = callback.onToken;
                // callResolveToken also triggers deliverResult on the owner for a successful token
                // before the string reaches onToken.
                tokenArgs[0] = Protection.callResolveToken(callback.owner, result);
                onToken.accept((String) ResultUnwrapper.invoke(tokenArgs, -744937521, 744937521,
                        (int) System.currentTimeMillis()));
            } catch (NetworkFailureException e) {
                callback.onNetworkFailure.accept(e);
                return null;
            } catch (InternalFailureException e) {
                // The text passed here is the prefixed, encoded stack trace built by
                // describeFailure, not an access token.
                callback.onToken.accept(Protection.callDescribeFailure(e));
                return null;
            }
            int counter = callbackShadow;
            int masked = counter & 9;
            int next = ((counter ^ 9 | masked) << 1) - ~-((counter | 9) & ~masked) - 1;
            callbackCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return null;
        }

        /**
         * Both receivers are stored as given; deliver calls exactly one of them for each result.
         */
        TokenCallback(Receiver<String> onToken, Receiver<NetworkFailureException> onNetworkFailure) {
            this.onToken = onToken;
            this.onNetworkFailure = onNetworkFailure;
        }

        @Override
        public final void accept(Object result) {
            dispatch(new Object[]{this, result}, 1235064153, -1235064152, System.identityHashCode(this));
        }
    }
}
