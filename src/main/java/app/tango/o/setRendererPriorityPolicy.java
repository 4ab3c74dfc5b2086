/*
 * Turns byte arrays into lowercase hexadecimal text, and gives each instance a toString built from
 * Object.toString, a decoded prefix, the instance's charset and a decoded suffix. The static
 * initializer must run before any of this, because it sets the byte table, the integer key used by
 * decrypt, the shared charset and the digit table. getToken(byte[]) passes through
 * protection(byte[]) and ErrorHandler(byte[]) down to the table-driven encoder. toString passes
 * through protection(Object[], int, int, int) to ErrorHandler(Object[]), which calls decrypt
 * twice. Four static counters are rewritten modulo 128 along these paths, and their parity decides
 * which branch the encoder and decrypt take.
 */
package app.tango.o;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Map;

public final class setRendererPriorityPolicy {
    /**
     * Byte table that decodeString walks one entry per output byte, subtracting each entry from a
     * running value; initEncodedData replaces it with an empty array during class initialization.
     */
    private static byte[] encodedData = null;
    private static int seed = 0;
    /**
     * Integer key passed as the second argument to the reflective transform in decrypt; getToken()
     * assigns it in the static initializer, before decrypt can run.
     */
    private static int BuildConfig;
    /**
     * decryptState and decryptStateNext start at 0 and 1, and each write sets one to the other
     * plus an odd constant modulo 128, so decryptState stays even and decryptStateNext stays odd;
     * decrypt relies on that parity when it picks a branch while reversing.
     */
    private static int decryptState;
    private static int decryptStateNext;
    /**
     * protection and handleToken follow the same scheme: every write sets one to the other plus an
     * odd constant modulo 128, and handleToken starts at 1, so handleToken stays odd and
     * protection stays even.
     */
    private static int protection;
    private static int handleToken;
    /**
     * Shared charset copied from setPictureListener.protection in the static initializer; each
     * instance snapshots it into getToken.
     */
    private static Charset ErrorHandler;
    /**
     * Sixteen lowercase hexadecimal digits, indexed by a nibble value from 0 to 15.
     */
    private static final char[] Protection;

    /**
     * Appended between the decoded prefix and suffix in ErrorHandler(Object[]); the static
     * initializer has already run when an instance is built, so this holds the value taken from
     * setPictureListener.protection.
     */
    private final Charset getToken = setRendererPriorityPolicy.ErrorHandler;

    static {
        // initEncodedData and getToken() come first so that the byte table and the decrypt key are
        // set before anything in this class reads them.
        initEncodedData();
        decryptState = 0;
        decryptStateNext = 1;
        protection = 0;
        handleToken = 1;

        getToken();
        ViewConfiguration.getKeyRepeatTimeout();
        TextUtils.lastIndexOf("", '0');
        TextUtils.lastIndexOf("", '0', 0);
        ErrorHandler = setPictureListener.protection;
        Protection = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        // handleToken was just set to 1, so next is 20 and protection becomes 20; next is even, so
        // the initializer finishes normally.
        int next = handleToken + 19;
        protection = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Middle step of the hex path: encodes with the Protection digit table and steps both counters
     * around the call.
     */
    private static char[] ErrorHandler(byte[] bytes) {
        protection = (handleToken + 83) % 128;
        char[] hex = ErrorHandler(bytes, Protection);
        handleToken = (protection + 89) % 128;
        return hex;
    }

    /**
     * Public hex entry point: for {0x1F, (byte) 0xA0} the chain through protection(byte[]) and the
     * encoder returns "1fa0", and an empty array gives an empty string.
     */
    public static String getToken(byte[] bytes) {
        String hex = new String(protection(bytes));
        handleToken = (protection + 125) % 128;
        return hex;
    }

    /**
     * The three int arguments are not read; every call goes straight to ErrorHandler(Object[])
     * with args[0] as the instance.
     */
    public static Object protection(Object[] args, int first, int second, int third) {
        return ErrorHandler(args);
    }

    // Encodes each byte as two characters taken from the given digit table.
    private static char[] ErrorHandler(byte[] bytes, char[] digits) {
        // protection is even, so handleToken becomes odd here and stays unchanged in the loop;
        // next below is therefore odd + 111, always even, and every pass takes the nibble branch.
        handleToken = (protection + 15) % 128;
        int length = bytes.length;
        // Two output chars per input byte, so the length is doubled with a shift.
        char[] hex = new char[(length << 1)];
        int i = 0;
        int pos = 0;
        while (i < length) {
            int next = handleToken + 111;
            protection = next % 128;
            if (next % 2 != 0) {
                int secondPos = pos + 113;
                byte value = bytes[i];
                hex[pos] = digits[(value & 23486) - 3];
                pos += 159;
                hex[secondPos] = digits[(value & 26)];
                i += 32;
            } else {
                int secondPos = pos + 1;
                byte value = bytes[i];
                // High nibble first: for (byte) 0xA0, the mask 240 drops the sign-extended upper
                // bits and leaves 0xA0, and the shift by 4 gives 10, digit 'a'; the low nibble 0
                // then gives '0'.
                hex[pos] = digits[(value & 240) >>> 4];
                pos += 2;
                hex[secondPos] = digits[(value & 15)];
                i++;
            }
        }
        return hex;
    }

    static void getToken() {
        BuildConfig = 1479496047;
    }

    /**
     * First step of the hex path, with counter updates before and after, like the other steps.
     */
    private static char[] protection(byte[] bytes) {
        protection = (handleToken + 15) % 128;
        char[] hex = ErrorHandler(bytes);
        handleToken = (protection + 111) % 128;
        return hex;
    }

    /**
     * Builds the toString text: Object.toString of args[0], then a decoded prefix, the instance
     * charset and a decoded suffix. Each decrypt call gets an offset, a rotation and a length
     * computed from platform calls, and writes its string into a one-element array; intern()
     * returns the canonical copy.
     */
    private static Object ErrorHandler(Object[] args) {
        setRendererPriorityPolicy policy = (setRendererPriorityPolicy) args[0];
        StringBuilder builder = new StringBuilder().append(policy.superToString());
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The offset is 215 plus the sign (-1, 0 or 1) of the global-action key timeout.
        int prefixOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 215;
        int prefixRotation = AndroidCharacter.getMirror('0') - 42;
        int prefixLength = 12 - TextUtils.indexOf("", '0', 0, 0);
        Object[] prefix = new Object[1];
        decrypt(prefixOffset, prefixRotation, false, prefixLength, "", prefix);
        StringBuilder withCharset = builder.append(((String) prefix[0]).intern()).append(policy.getToken);
        int suffixOffset = Color.green(0) + 211;
        int suffixRotation = 1 - View.resolveSize(0, 0);
        int suffixLength = 1 - KeyEvent.keyCodeFromString("");
        Object[] suffix = new Object[1];
        decrypt(suffixOffset, suffixRotation, false, suffixLength, "", suffix);
        String result = withCharset.append(((String) suffix[0]).intern()).toString();
        int next = handleToken + 51;
        protection = next % 128;
        // handleToken is odd, so next is even and this branch is skipped.
        if (next % 2 != 0) {
            int unused = 38 / 0;
        }
        return result;
    }

    // Builds a string from the encoded byte table, one byte per step.
    private static void decodeString(short base, short offset, int length, Object[] out) {
        int index = 4 - offset * 2;
        byte[] data = encodedData;
        int value = 118 - base * 3;
        int size = length * 3 + 1;
        byte[] result = new byte[size];
        int pos;
        // A null table adjusts the value and index once before the loop; the non-null table set by
        // initEncodedData takes the else branch.
        if (data == null) {
            value += -index;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int nextPos = pos + 1;
            result[pos] = (byte) value;
            if (nextPos == size) {
                out[0] = new String(result, 0);
                return;
            }
            value += -data[index];
            index++;
            pos = nextPos;
        }
    }

    // Decodes an obfuscated string; the per-character transform and the cursor
    // advance are resolved reflectively and cached.
    private static void decrypt(int offset, int rotation, boolean reverse, int length, String source, Object[] out) {
        // For each index below length, adds offset to the source char, passes the sum and the key
        // BuildConfig to a cached two-int method, stores the returned Character, and calls a
        // cached advance method with the cursor as both arguments. decrypt itself only ever sets
        // cursor.ErrorHandler to 0, so the loop ends when the advance call moves it to length. The
        // chars are then rotated left, reversed if reverse is set, and written to out[0].
        try {
            Object chars;
            if (source != null) {
                chars = source.toCharArray();
                decryptState = (decryptStateNext + 79) % 128;
            } else {
                chars = source;
            }
            char[] sourceChars = (char[]) chars;
            // The cursor carries the index (ErrorHandler), the rotation (BuildConfig) and the last
            // source char (getToken) between this method and the reflective advance call.
            setScrollBarDefaultDelayBeforeFade cursor = new setScrollBarDefaultDelayBeforeFade();
            char[] result = new char[length];
            cursor.ErrorHandler = 0;
            decryptState = (decryptStateNext + 115) % 128;
            Throwable error;
            decodeLoop:
            while (true) {
                int index = cursor.ErrorHandler;
                if (index >= length) {
                    // Left rotation by rotation places: for length 5 and rotation 2, abcde becomes
                    // cdeab. rotation must not exceed length, or the arraycopy calls throw
                    // IndexOutOfBoundsException.
                    if (rotation > 0) {
                        decryptState = (decryptStateNext + 23) % 128;
                        cursor.BuildConfig = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int shift = cursor.BuildConfig;
                        System.arraycopy(copy, 0, result, length - shift, shift);
                        int rest = cursor.BuildConfig;
                        System.arraycopy(copy, rest, result, 0, length - rest);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        cursor.ErrorHandler = 0;
                        while (true) {
                            int position = cursor.ErrorHandler;
                            if (position >= length) {
                                result = reversed;
                                break;
                            }
                            // decryptState is always even, so next is odd and the else branch
                            // below runs, filling reversed[position] from result[length - position
                            // - 1].
                            int next = decryptState + 9;
                            decryptStateNext = next % 128;
                            if (next % 2 == 0) {
                                reversed[position] = result[length << position];
                                try {
                                    Object[] advanceArgs = new Object[2];
                                    advanceArgs[1] = cursor;
                                    advanceArgs[0] = cursor;
                                    // Methods are cached in the shared map setClipBounds.Receiver
                                    // under fixed integer keys, so the class lookup and getMethod
                                    // run only when a key is missing.
                                    Map cache = setClipBounds.Receiver;
                                    Object advance = cache.get(1168205869);
                                    if (advance == null) {
                                        Class owner = (Class) setClipBounds.Protection((char) View.getDefaultSize(0, 0),
                                                ExpandableListView.getPackedPositionType(0L) + 393,
                                                30 - View.MeasureSpec.getMode(0));
                                        byte base = (byte) 0;
                                        byte nameOffset = base;
                                        Object[] name = new Object[1];
                                        decodeString(base, nameOffset, nameOffset, name);
                                        advance = owner.getMethod((String) name[0], Object.class, Object.class);
                                        cache.put(1168205869, advance);
                                    }
                                    ((Method) advance).invoke(null, advanceArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decodeLoop;
                                }
                            } else {
                                reversed[position] = result[length - position - 1];
                                try {
                                    Object[] advanceArgs = new Object[2];
                                    advanceArgs[1] = cursor;
                                    advanceArgs[0] = cursor;
                                    Map cache = setClipBounds.Receiver;
                                    Object advance = cache.get(1168205869);
                                    if (advance == null) {
                                        Class owner = (Class) setClipBounds.Protection((char) (ViewConfiguration.getWindowTouchSlop()
                                                >> 8), (ViewConfiguration.getJumpTapTimeout() >> 16) + 393,
                                                30 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                        byte base = (byte) 0;
                                        byte nameOffset = base;
                                        Object[] name = new Object[1];
                                        decodeString(base, nameOffset, nameOffset, name);
                                        advance = owner.getMethod((String) name[0], Object.class, Object.class);
                                        cache.put(1168205869, advance);
                                    }
                                    ((Method) advance).invoke(null, advanceArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decodeLoop;
                                }
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                decryptStateNext = (decryptState + 13) % 128;
                // The sum is truncated to a 16-bit char; the source char is also stored in the
                // cursor before the transform replaces result[index].
                char shifted = result[index] = (char) (offset + (cursor.getToken = sourceChars[index]));
                int key = BuildConfig;
                Map cache;
                char decoded;
                try {
                    Object[] transformArgs = new Object[2];
                    transformArgs[1] = key;
                    transformArgs[0] = (int) shifted;
                    cache = setClipBounds.Receiver;
                    Object transform = cache.get(1311648156);
                    if (transform == null) {
                        char ownerKey = (char) (Color.red(0) + 26199);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class owner = (Class) setClipBounds.Protection(ownerKey,
                                800 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                38 - (ViewConfiguration.getTouchSlop() >> 8));
                        byte base = (byte) 1;
                        byte nameOffset = (byte) (base - 1);
                        Object[] name = new Object[1];
                        decodeString(base, nameOffset, nameOffset, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        transform = owner.getMethod(methodName, parameterTypes);
                        cache.put(1311648156, transform);
                    }
                    // The transform is invoked with a null receiver, so it is a static method; its
                    // boxed Character result is unboxed into decoded.
                    decoded = (Character) ((Method) transform).invoke(null, transformArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                result[index] = decoded;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    // Reuses the map read for the transform, so both methods are cached in
                    // setClipBounds.Receiver.
                    Object advance = cache.get(1168205869);
                    if (advance == null) {
                        Class owner = (Class) setClipBounds.Protection((char) View.resolveSizeAndState(0, 0, 0),
                                392 - TextUtils.lastIndexOf("", '0', 0), Color.blue(0) + 30);
                        byte base = (byte) 0;
                        byte nameOffset = base;
                        Object[] name = new Object[1];
                        decodeString(base, nameOffset, nameOffset, name);
                        advance = owner.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(1168205869, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    // A successful advance restarts the loop with the updated cursor index; any
                    // Throwable from the lookup or the invocation drops to the error handling
                    // below.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Reflective calls wrap failures in InvocationTargetException, so the underlying cause
            // is thrown when present; the outer catch rethrows everything unchecked through
            // rethrow.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initEncodedData() {
        encodedData = new byte[]{};
        seed = 42;
    }

    @Override
    public final String toString() {
        // identityHashCode goes only into the fourth argument, which is not read; the text comes
        // from ErrorHandler(Object[]).
        return (String) protection(new Object[]{this}, 447525880, -447525880, System.identityHashCode(this));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Exposes Object.toString (class name, '@', hexadecimal identity hash), which the override of
     * toString would otherwise hide.
     */
    private String superToString() {
        return super.toString();
    }
}
