/*
 * Writes log messages through android.util.Log, tagging each with the class, method and line of
 * the first stack frame outside ErrorLogger. Each entry point packs its arguments into an Object
 * array and calls logAt with two key integers and a seed; logAt folds these into a selector that
 * chooses debugImpl, the println branch, callerLocation or a branch that re-enters logAt at
 * priority 5. The println branch calls logAt again to build its tag. The static ints flowState and
 * flowToken are rewritten on every pass, so the branch taken inside a path depends on earlier
 * calls.
 */
package app.tango.core;

import android.util.Log;

/**
 * Routes log calls through a single call site. The tag is the first stack frame outside this
 * class, written as class:method:line.
 */
public final class ErrorLogger {
    // Control-flow state shared by all calls; its parity picks between the live and the trap paths.
    private static int flowState;
    /**
     * Starts at 1 while flowState starts at 0; each write derives one of the pair from the other,
     * reduced % 128, so a negative value keeps its sign but still has a usable parity.
     */
    private static int flowToken = 1;

    public static void debug(String message) {
        logAt(new Object[]{message}, -370341509, 370341510, (int) System.currentTimeMillis());
    }

    private static void log(int priority, String message) {
        // The priority is passed twice: boxed as args[0] for the println branch, and as the seed.
        logAt(new Object[]{priority, message}, -676309900, 676309902, priority);
    }

    public static void warn(String message) {
        logAt(new Object[]{message}, -1476202159, 1476202159, (int) System.currentTimeMillis());
    }

    private static String tag() {
        // The result is cast to String because this key pair leads to callerLocation, which
        // returns either a location or the empty string.
        return (String) logAt(new Object[0], -1638600324, 1638600327, (int) System.currentTimeMillis());
    }

    /**
     * Forwards the message to the println branch using the same key pair as log, at priority 5
     * (Log.WARN) or 3 (Log.DEBUG).
     */
    private static Object debugImpl(Object[] args) {
        String message = (String) args[0];
        int state = flowState;
        int flipped = state & ~0x6b | ~state & 0x6b;
        int carry = (state & 0x6b) << 1;
        // The XOR plus shifted carry adds without a plus sign, so next equals flowState + 0x6b.
        int next = (flipped ^ carry) + ((carry & flipped) << 1);
        flowToken = next % 128;
        // Even sums log at WARN and odd ones at DEBUG; for example, flowState 0 gives 107, which
        // is odd, so the message goes out at priority 3.
        if (next % 2 == 0) {
            logAt(new Object[]{5, message}, -676309900, 676309902, 5);
        } else {
            logAt(new Object[]{3, message}, -676309900, 676309902, 3);
        }
        int stateAfter = flowState;
        int masked = stateAfter & 0x35;
        // This is the same add-by-carry pattern, giving flowState + 0x35.
        int nextAfter = ((stateAfter | 0x35) & ~masked) + (masked << 1);
        flowToken = nextAfter % 128;
        if (nextAfter % 2 == 0) {
            int trap = 27 / 0;
        }
        return null;
    }

    /**
     * Runs the operation selected by the three keys: 1 debug, 2 print with priority,
     * 3 caller location, anything else warn.
     */
    public static Object logAt(Object[] args, int first, int second, int seed) {
        int notSecond = ~second;
        // The selector is a weighted sum of the keys and bitwise mixes of them with the seed.
        // Callers pair fixed keys with a seed that changes per call, such as the time or an
        // identity hash.
        int selector = first * -300 + second * 302 + ~(first | second | seed) * -301
                + (~(notSecond | seed) | ~(~seed | first)) * -301
                + (~(~first | seed) | notSecond) * 301;
        Object result;
        if (selector != 1) {
            result = null;
            if (selector != 2) {
                if (selector != 3) {
                    Object[] logArgs = new Object[2];
                    String message = (String) args[0];
                    int shifted = flowState + 106;
                    // Because ~x + 2x = x - 1, this stores (flowState + 105) % 128.
                    flowToken = (~shifted + (shifted << 1)) % 128;
                    logArgs[0] = 5;
                    logArgs[1] = message;
                    logAt(logArgs, -676309900, 676309902, 5);
                    int state = flowState;
                    int masked = state & 0x2f;
                    int flipped = (state | 0x2f) & ~masked;
                    int carry = -(-(masked << 1));
                    flowToken = ((flipped ^ carry) + ((flipped & carry) << 1)) % 128;
                } else {
                    result = callerLocation(args);
                }
            } else {
                // The priority is read through Number so that any boxed integer type works.
                int priority = ((Number) args[0]).intValue();
                String message = (String) args[1];
                // The state is updated before Log.println, so the nested tag lookup runs with the
                // new value.
                flowState = (flowToken + 67) % 128;
                // The tag is computed here, inside ErrorLogger, so callerLocation skips every
                // ErrorLogger frame and reports the first frame outside the class.
                Log.println(priority,
                        (String) logAt(new Object[0], -1638600324, 1638600327, (int) System.currentTimeMillis()),
                        message);
                int token = flowToken;
                int masked = token & 0x4b;
                flowState = (((token | 0x4b) & ~masked) - ~-(-(masked << 1)) - 1) % 128;
            }
        } else {
            result = debugImpl(args);
        }
        return result;
    }

    /**
     * Captures the current stack by throwing and catching an Exception, then walks the frames from
     * the innermost outward.
     */
    private static Object callerLocation(Object[] args) {
        try {
            throw new Exception();
        } catch (Exception e) {
            StackTraceElement[] stackTrace = e.getStackTrace();
            int length = stackTrace.length;
            int index = 0;
            while (index < length) {
                int token = flowToken;
                int masked = token & 0x49;
                int next = ((token | 0x49) & ~masked) - ~-(-(masked << 1)) - 1;
                flowState = next % 128;
                if (next % 2 != 0) {
                    stackTrace[index].getClassName().equals(ErrorLogger.class.getName());
                    throw null;
                }
                StackTraceElement element = stackTrace[index];
                // The match is an exact comparison of fully qualified names, so a nested class
                // such as ErrorLogger$Inner counts as outside.
                if (!element.getClassName().equals(ErrorLogger.class.getName())) {
                    String location = new StringBuilder().append(element.getClassName()).append(':')
                            .append(element.getMethodName()).append(':').append(element.getLineNumber()).toString();
                    int state = flowState;
                    int bits = state & 0x2d;
                    flowToken = (bits + (state ^ 0x2d | bits)) % 128;
                    return location;
                }
                // Advances index by one
                int inverted = index ^ 0xffffffee;
                int doubled = (index & ~0x11 | inverted) << 1;
                int negated = -inverted;
                int partial = ((doubled | negated) << 1) - (doubled ^ negated);
                int flipped = partial & ~0x13 | ~partial & 0x13;
                int carry = (partial & 0x13) << 1;
                index = ((flipped & carry) << 1) + (flipped ^ carry);
                int tokenAfter = flowToken;
                flowState = ((tokenAfter ^ 0x62) + ((tokenAfter & 0x62) << 1) - 1) % 128;
            }
            int token = flowToken;
            int merged = ((token | 0x6c) << 1) - (token ^ 0x6c);
            int next = ~merged + (merged << 1);
            flowState = next % 128;
            if (next % 2 != 0) {
                int trap = 12 / 0;
            }
            // The empty string is returned only when every frame belongs to ErrorLogger.
            return "";
        }
    }
}
