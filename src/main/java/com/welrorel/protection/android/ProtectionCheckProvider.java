/*
 * Builds a ProtectionChecks result from three checks that run on a supplied Executor. Every member
 * routes through the static dispatch switch, which picks a case from the sum of two int arguments.
 * provide() reaches createToken, which reaches case 5; case 5 starts three tasks, and each task
 * fills its own PendingResult from one of the three providers built in the constructor. The static
 * check helpers look up a cached reflective Method, call it with a Context and a fixed int, and
 * return true when the returned status differs from that int. Two static counters, state and
 * failureToken, are rewritten on almost every path and shared by all instances.
 */
package com.welrorel.protection.android;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.support.ClassResolver;
import app.tango.support.PendingResult;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Implements the raw ResultProvider type, so provide() returns Object; callers get a
 * ProtectionChecks and must cast it.
 */
public final class ProtectionCheckProvider implements com.welrorel.protection.functional.ResultProvider {
    /**
     * Each of these three providers is set once in the constructor and read by exactly one accept
     * method: protectionErrorTask by acceptProtectionError, protectionTask by acceptProtection,
     * and getTokenTask by acceptGetToken.
     */
    private final com.welrorel.protection.functional.ResultProvider<com.welrorel.protection.functional.Outcome<Boolean, Exception>> protectionErrorTask;
    private final com.welrorel.protection.functional.ResultProvider<com.welrorel.protection.functional.Outcome<Boolean, Exception>> protectionTask;
    private final com.welrorel.protection.functional.ResultProvider<com.welrorel.protection.functional.Outcome<Boolean, Exception>> getTokenTask;
    /**
     * Runs the three tasks that case 5 submits, so its threading decides whether the checks run
     * concurrently and on which thread each provider is called.
     */
    private final Executor executor;
    /**
     * Byte source for decodeString, assigned by initEncodedData in the static initializer before
     * any decode can run.
     */
    private static byte[] encodedBytes = null;
    private static int encodedOffset = 0;
    /**
     * state and failureToken are static, so every instance and every executor thread updates the
     * same two values with no locking; each update is reduced modulo 128.
     */
    private static int state = 0;
    private static int failureToken = 1;

    // Builds a string from encodedBytes and stores it in out[0].
    private static void decodeString(int seed, short offset, short length, Object[] out) {
        byte[] source = encodedBytes;
        // The output holds length * 2 + 8 bytes, so length 3 yields 14 bytes.
        int size = length * 2 + 8;
        int current = seed * 9 + 103;
        int index = 10 - offset * 7;
        byte[] chars = new byte[size];
        int position;
        if (source == null) {
            current = size + index - 2;
            position = 0;
        } else {
            position = 0;
        }
        // Each pass stores the running value, advances index and then adds source[index] - 2. The
        // loop therefore reads size - 1 source bytes, starting at 11 - offset * 7; with offset 0
        // and length 0 it reads source[11] through source[17].
        while (true) {
            int next = position + 1;
            chars[position] = (byte) current;
            index++;
            if (next == size) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the
                // char (b & 0xff).
                out[0] = new String(chars, 0);
                return;
            }
            current = current + source[index] - 2;
            position = next;
        }
    }

    static void initEncodedData() {
        encodedBytes = new byte[]{};
        encodedOffset = 14;
    }

    static {
        // Runs before any instance exists, so the decode paths in dispatch and checkToken see
        // encodedBytes set; it also starts the counters at 0 and 1.
        ProtectionCheckProvider.initEncodedData();
        state = 0;
        failureToken = 1;
    }

    /**
     * Each of the three providers comes from ProviderFactory.dispatch, given an object bound to
     * the context and Exception.class; the result is cast unchecked to the field type. The
     * executor is stored as given and used only by case 5.
     */
    public ProtectionCheckProvider(Context context, Executor executor) {
        this.getTokenTask = (com.welrorel.protection.functional.ResultProvider) com.welrorel.protection.functional.ProviderFactory.dispatch(new Object[]{new addErrorHandler(context), Exception.class}, 1557059382, -1557059374, (int) System.currentTimeMillis());
        this.protectionTask = (com.welrorel.protection.functional.ResultProvider) com.welrorel.protection.functional.ProviderFactory.dispatch(new Object[]{new handleToken(context), Exception.class}, 1557059382, -1557059374, (int) System.currentTimeMillis());
        this.protectionErrorTask = (com.welrorel.protection.functional.ResultProvider) com.welrorel.protection.functional.ProviderFactory.dispatch(new Object[]{new blockingGetToken(context), Exception.class}, 1557059382, -1557059374, (int) System.currentTimeMillis());
        this.executor = executor;
    }

    /**
     * 1108846577 + -1108846577 = 0 matches no case, so this falls to createToken, which dispatches
     * to case 5. The returned checks exist before the three tasks finish.
     */
    @Override
    public final Object provide() {
        return ProtectionCheckProvider.dispatch(new Object[]{this}, 1108846577, -1108846577, System.identityHashCode(this));
    }

    /**
     * 1125388688 + -1125388685 = 3, so this runs acceptGetToken and fills pending from
     * getTokenTask.
     */
    private void runErrorHandler(PendingResult pending) {
        ProtectionCheckProvider.dispatch(new Object[]{this, pending}, 1125388688, -1125388685, System.identityHashCode(this));
    }

    /**
     * 745059550 + -745059549 = 1, so this runs acceptProtection and fills pending from
     * protectionTask.
     */
    private void runProtection(PendingResult pending) {
        ProtectionCheckProvider.dispatch(new Object[]{this, pending}, 745059550, -745059549, System.identityHashCode(this));
    }

    /**
     * 752995222 + -752995215 = 7, so this runs acceptProtectionError and fills pending from
     * protectionErrorTask.
     */
    private void runGetToken(PendingResult pending) {
        ProtectionCheckProvider.dispatch(new Object[]{this, pending}, 752995222, -752995215, System.identityHashCode(this));
    }

    /**
     * 336334330 + -336334325 = 5 goes straight to case 5, skipping the counter updates that
     * createToken adds around the same call.
     */
    private com.welrorel.protection.model.ProtectionChecks tokenResult() {
        return (com.welrorel.protection.model.ProtectionChecks) ProtectionCheckProvider.dispatch(new Object[]{this}, 336334330, -336334325, System.identityHashCode(this));
    }

    // Runs the member selected by first + second.
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        // The selector on the switch always equals first + second. Checked bit by bit, the first,
        // second and seed bits 1, 1, 0 give 714 - 712 = 2, and 0, 1, 1 give -712 + 713 = 1. The
        // seed bits always cancel, so seed never changes which case runs.
        try {
            int notFirst = ~first;
            int notSeed = ~seed;
            int notSecond = ~second;
            int mixed = ~(first | notSecond | seed);
            // The same constant is passed to the reflective call as its int argument and then
            // compared against the status that call returns.
            Integer expected = 257292287;
            boolean result = false;
            Object value;
            Throwable failure;
            switch (first * 714 + second * -712 + (~(notFirst | second) | ~(notFirst | notSeed) | mixed) * -713 + mixed * 1426 + ~(notSecond | notSeed) * 713) {
                case 1:
                    return ProtectionCheckProvider.acceptProtection(args);
                case 2: {
                    Context context = (Context) args[0];
                    int counter = state;
                    failureToken = ((counter ^ 0x73) + ((counter & 0x73) << 1)) % 128;
                    int status;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = expected;
                        callArgs[0] = context;
                        // The Method is cached under an int key. Only the first call loads the
                        // class and decodes the method name; later calls reuse the cached Method.
                        Map cache = ClassResolver.methodCache;
                        Object method = cache.get(-1439844592);
                        if (method == null) {
                            Class loaded = (Class) ClassResolver.loadClass((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 1912), 618 - (byte) KeyEvent.getModifierMetaStateMask(), 29 - ExpandableListView.getPackedPositionType(0L));
                            byte[] data = encodedBytes;
                            byte lead = data[4];
                            byte trail = (byte) data[19];
                            Object[] name = new Object[1];
                            decodeString((byte) lead, trail, (byte) lead, name);
                            // getMethod finds only a public method taking (Context, int), and
                            // invoke with a null receiver requires it to be static.
                            method = loaded.getMethod((String) name[0], Context.class, int.class);
                            cache.put(-1439844592, method);
                        }
                        // If the call returns null, unboxing throws NullPointerException; the
                        // catch below records it like any other failure.
                        status = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        // break leaves the switch without a value and goes to the unwrap-and-throw
                        // code after it.
                        break;
                    }
                    // true only when the status differs from 257292287; an equal status leaves
                    // result false.
                    if (status != 257292287) {
                        int token = failureToken;
                        int common = token & 0x11;
                        int doubled = (token ^ 0x11 | common) << 1;
                        int negated = -((token | 0x11) & ~common);
                        // 2 * (a | b) - (a ^ b) equals a + b, so sum is failureToken + 17;
                        // failureToken 1 gives state 18.
                        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
                        state = sum % 128;
                        result = true;
                    } else {
                        int current = state;
                        int common = current & 0x57;
                        failureToken = (common - ~(current ^ 0x57 | common) - 1) % 128;
                    }
                    value = result;
                    int token = failureToken;
                    int common = token & 0x7b;
                    int doubled = (token ^ 0x7b | common) << 1;
                    int negated = -((token | 0x7b) & ~common);
                    // The same identity makes state equal to failureToken + 0x7b, reduced modulo
                    // 128.
                    state = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
                    return value;
                }
                case 3:
                    return ProtectionCheckProvider.acceptGetToken(args);
                // Follows the same steps as case 2 but uses its own cache key and class-loading
                // arguments, and swaps which two bytes of encodedBytes seed the decode.
                case 4: {
                    Context context = (Context) args[0];
                    int token = failureToken;
                    // 2 * (t | 0x50) - (t ^ 0x50) - 1 equals t + 79, so failureToken 1 gives state
                    // 80.
                    state = (((token | 0x50) << 1) - (token ^ 0x50) - 1) % 128;
                    int status;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = expected;
                        callArgs[0] = context;
                        Map cache = ClassResolver.methodCache;
                        Object method = cache.get(933269382);
                        if (method == null) {
                            Class loaded = (Class) ClassResolver.loadClass((char) TextUtils.getOffsetAfter("", 0), 556 - Color.red(0), KeyEvent.normalizeMetaState(0) + 27);
                            byte[] data = encodedBytes;
                            byte lead = data[19];
                            byte trail = (byte) data[4];
                            Object[] name = new Object[1];
                            decodeString((byte) lead, trail, (byte) lead, name);
                            method = loaded.getMethod((String) name[0], Context.class, int.class);
                            cache.put(933269382, method);
                        }
                        status = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    if (status != 257292287) {
                        int current = failureToken;
                        int next = (((current ^ 1 | current & 1) << 1) - ~-(~current & 1 | current & ~1) - 1) % 128;
                        state = next;
                        int common = next & 0x15;
                        failureToken = (common + (next ^ 0x15 | common)) % 128;
                        result = true;
                    } else {
                        state = (failureToken + 97) % 128;
                    }
                    value = result;
                    int current = failureToken;
                    // (t & 0x29) + (t | 0x29) equals t + 41.
                    state = ((current & 0x29) + (current | 0x29)) % 128;
                    return value;
                }
                case 5: {
                    ProtectionCheckProvider provider = (ProtectionCheckProvider) args[0];
                    PendingResult<com.welrorel.protection.functional.Outcome<Boolean, Exception>> firstResult = new PendingResult<>();
                    // Each runnable gets the provider and its own PendingResult. Submission order
                    // is fixed, but the order in which they finish depends on the executor.
                    provider.executor.execute(new lambdacreateDefaultErrorHandlerMap6(provider, firstResult));
                    PendingResult<com.welrorel.protection.functional.Outcome<Boolean, Exception>> secondResult = new PendingResult<>();
                    provider.executor.execute(new isSubclassErrorHandlingOn(provider, secondResult));
                    PendingResult<com.welrorel.protection.functional.Outcome<Boolean, Exception>> thirdResult = new PendingResult<>();
                    provider.executor.execute(new lambdahandleToken5(provider, thirdResult));
                    // Wraps the three pending results at once without waiting, so a caller may see
                    // them still unfilled.
                    com.welrorel.protection.model.ProtectionChecks checks = new com.welrorel.protection.model.ProtectionChecks(firstResult, secondResult, thirdResult);
                    System.identityHashCode(provider);
                    System.identityHashCode(provider);
                    return checks;
                }
                case 6:
                    return ProtectionCheckProvider.checkToken(args);
                case 7:
                    return ProtectionCheckProvider.acceptProtectionError(args);
                default:
                    return ProtectionCheckProvider.createToken(args);
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException, so unwrapping
            // with getCause passes the called method's own exception to the caller.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables escape dispatch, which declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * (c & 0x17) + (c ^ 0x17 | c & 0x17) equals c + 23, so failureToken becomes state + 23; state
     * 0 gives 23. protectionTask is called on whichever thread runs this method.
     */
    private static Object acceptProtection(Object[] args) {
        ProtectionCheckProvider provider = (ProtectionCheckProvider) args[0];
        PendingResult pending = (PendingResult) args[1];
        int counter = state;
        int common = counter & 0x17;
        int sum = common + (counter ^ 0x17 | common);
        failureToken = sum % 128;
        if (sum % 2 == 0) {
            pending.accept((com.welrorel.protection.functional.Outcome<Boolean, Exception>) provider.protectionTask.provide());
            throw null;
        }
        pending.accept((com.welrorel.protection.functional.Outcome<Boolean, Exception>) provider.protectionTask.provide());
        return null;
    }

    /**
     * state becomes failureToken + 69. Then ~x + 2x equals x - 1, so failureToken becomes state +
     * 13; starting from failureToken 1, state is 70 and failureToken is 83.
     */
    private static Object acceptProtectionError(Object[] args) {
        ProtectionCheckProvider provider = (ProtectionCheckProvider) args[0];
        PendingResult pending = (PendingResult) args[1];
        state = (failureToken + 69) % 128;
        pending.accept((com.welrorel.protection.functional.Outcome<Boolean, Exception>) provider.protectionErrorTask.provide());
        int shifted = state + 14;
        int next = ~shifted + (shifted << 1);
        failureToken = next % 128;
        if (next % 2 == 0) {
            int trap = 85 / 0;
        }
        return null;
    }

    /**
     * doubled + negated equals 2 * (c | 0x69) - (c ^ 0x69), which is c + 105. After the provider
     * result is accepted, failureToken is set to state + 23.
     */
    private static Object acceptGetToken(Object[] args) {
        ProtectionCheckProvider provider = (ProtectionCheckProvider) args[0];
        PendingResult pending = (PendingResult) args[1];
        int counter = state;
        int doubled = (counter | 0x69) << 1;
        int negated = -(~counter & 0x69 | counter & ~0x69);
        failureToken = ((doubled & negated) + (doubled | negated)) % 128;
        pending.accept((com.welrorel.protection.functional.Outcome<Boolean, Exception>) provider.getTokenTask.provide());
        int next = state + 23;
        failureToken = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * failureToken becomes state + 61. Both branches dispatch selector 5, so the checks always
     * come from case 5. Afterwards failureToken becomes (state + 84) - 1.
     */
    private static Object createToken(Object[] args) {
        ProtectionCheckProvider provider = (ProtectionCheckProvider) args[0];
        int counter = state;
        int sum = (counter & 0x3d) + (counter | 0x3d);
        failureToken = sum % 128;
        com.welrorel.protection.model.ProtectionChecks checks;
        if (sum % 2 == 0) {
            checks = (com.welrorel.protection.model.ProtectionChecks) ProtectionCheckProvider.dispatch(new Object[]{provider}, 336334330, -336334325, System.identityHashCode(provider));
            int trap = 9 / 0;
        } else {
            checks = (com.welrorel.protection.model.ProtectionChecks) ProtectionCheckProvider.dispatch(new Object[]{provider}, 336334330, -336334325, System.identityHashCode(provider));
        }
        int current = state;
        int added = (current & 0x54) + (current | 0x54);
        int next = ~added + (added << 1);
        failureToken = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return checks;
    }

    /**
     * Reached by selector 6. It makes the same reflective call as case 2, but throws the unwrapped
     * cause straight from its own catch. Its first update sets failureToken to state + 37.
     */
    private static Object checkToken(Object[] args) {
        try {
            Context context = (Context) args[0];
            int counter = state;
            int common = counter & 0x25;
            int exclusive = (counter | 0x25) & ~common;
            int doubled = -(-(common << 1));
            failureToken = ((exclusive ^ doubled) + ((exclusive & doubled) << 1)) % 128;
            int status;
            try {
                Object[] callArgs = new Object[2];
                callArgs[1] = 257292287;
                callArgs[0] = context;
                Map cache = ClassResolver.methodCache;
                Object method = cache.get(-951959859);
                if (method == null) {
                    char marker = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                    int index = (ViewConfiguration.getFadingEdgeLength() >> 16) + 505;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The third argument is 23 minus the sign of elapsedRealtime, so it is 22
                    // whenever the clock is positive.
                    Class loaded = (Class) ClassResolver.loadClass(marker, index,
                            23 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    byte[] data = encodedBytes;
                    byte lead = data[4];
                    byte trail = (byte) data[19];
                    Object[] name = new Object[1];
                    decodeString((byte) lead, trail, (byte) lead, name);
                    method = loaded.getMethod((String) name[0], Context.class, int.class);
                    cache.put(-951959859, method);
                }
                status = (Integer) ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean result;
            if (status != 257292287) {
                int token = failureToken;
                // 2 * (t | 0x4d) - (t ^ 0x4d) equals t + 77, and the next line likewise adds 13.
                int next = (((token | 0x4d) << 1) - (~token & 0x4d | token & ~0x4d)) % 128;
                state = next;
                failureToken = (((next | 0xd) << 1) - (next ^ 0xd)) % 128;
                result = true;
            } else {
                state = (failureToken + 41) % 128;
                result = false;
            }
            Boolean boxed = result;
            int token = failureToken;
            int overlap = token & 0x1b;
            int either = token ^ 0x1b | overlap;
            // The sum is failureToken + 27, by the same add-via-and/xor identity.
            int sum = (overlap ^ either) + ((either & overlap) << 1);
            state = sum % 128;
            if (sum % 2 != 0) {
                int trap = 36 / 0;
            }
            return boxed;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static Boolean checkErrorHandling(Context context) {
        // -710700798 + 710700804 = 6, so this runs checkToken.
        return (Boolean) ProtectionCheckProvider.dispatch(new Object[]{context}, -710700798, 710700804, (int) System.currentTimeMillis());
    }

    private static Boolean checkProtection(Context context) {
        // -707959060 + 707959062 = 2, so this runs case 2.
        return (Boolean) ProtectionCheckProvider.dispatch(new Object[]{context}, -707959060, 707959062, (int) System.currentTimeMillis());
    }

    private static Boolean checkHandleToken(Context context) {
        // 1593159552 + -1593159548 = 4, so this runs case 4.
        return (Boolean) ProtectionCheckProvider.dispatch(new Object[]{context}, 1593159552, -1593159548, (int) System.currentTimeMillis());
    }

    static void access$800(ProtectionCheckProvider provider, PendingResult pending) {
        // These package-visible static forwarders repeat the private members' selectors:
        // access$800 matches runErrorHandler, access$900 matches checkProtection, access$1000
        // matches runProtection, access$1100 matches checkErrorHandling, access$1200 matches
        // runGetToken and access$1300 matches checkHandleToken.
        ProtectionCheckProvider.dispatch(new Object[]{provider, pending}, 1125388688, -1125388685, System.identityHashCode(provider));
    }

    static Boolean access$900(Context context) {
        return (Boolean) ProtectionCheckProvider.dispatch(new Object[]{context}, -707959060, 707959062, (int) System.currentTimeMillis());
    }

    static void access$1000(ProtectionCheckProvider provider, PendingResult pending) {
        ProtectionCheckProvider.dispatch(new Object[]{provider, pending}, 745059550, -745059549, System.identityHashCode(provider));
    }

    static Boolean access$1100(Context context) {
        return (Boolean) ProtectionCheckProvider.dispatch(new Object[]{context}, -710700798, 710700804, (int) System.currentTimeMillis());
    }

    static void access$1200(ProtectionCheckProvider provider, PendingResult pending) {
        ProtectionCheckProvider.dispatch(new Object[]{provider, pending}, 752995222, -752995215, System.identityHashCode(provider));
    }

    static Boolean access$1300(Context context) {
        return (Boolean) ProtectionCheckProvider.dispatch(new Object[]{context}, 1593159552, -1593159548, (int) System.currentTimeMillis());
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets call sites write throw rethrow(x) so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
