/*
 * Turns an encrypted byte array into a String. decrypt hands the whole array to decryptToString,
 * which runs it through the StreamDecoder in helper and converts the resulting bytes with
 * TextCodec.fromBytes. The static initializer sets the table, masks and helper that the other
 * methods read. If the stream decoder fails, transform builds the error message with decode, a
 * char-by-char XOR routine. decode's key-mixing steps are methods loaded through DynamicClasses
 * and named by decodeString. Each step also advances two static counters, each set from the other
 * plus a constant mod 128.
 */
package app.tango.core;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.Map;

public final class PayloadDecoder {
    /**
     * initDecodeTable sets this to 5, and decode computes every decodeString seed as decodeBase −
     * 5.
     */
    private static int decodeBase;
    /**
     * Source of the deltas that decodeString adds up; assigned in initDecodeTable.
     */
    private static byte[] decodeTable;
    /**
     * Advanced once per decoded char, each from the other plus a constant mod 128.
     */
    private static int decodeStateA;
    private static int decodeStateB;
    /**
     * Same scheme as the pair above, advanced by decrypt, decryptToString and transform.
     */
    private static int stateCounter;
    private static int stateTick;
    /**
     * Set by initMasks; decode XORs each mask with a fixed constant and folds the result into
     * every output char.
     */
    private static long maskLong;
    private static int maskInt;
    private static char maskChar;
    /**
     * Does the actual byte decoding in transform; assigned once, after the table and masks.
     */
    private static final StreamDecoder helper;

    static {
        // Table and masks are set during class initialization, before any outside caller can reach
        // decode or transform.
        initDecodeTable();
        decodeStateA = 0;
        decodeStateB = 1;
        stateCounter = 0;
        stateTick = 1;
        initMasks();
        helper = new DefaultStreamDecoder();
        // stateTick was just set to 1, so stateCounter ends at 34.
        stateCounter = (stateTick + 33) % 128;
    }

    /**
     * Decodes the first length bytes and converts them to text with TextCodec.fromBytes.
     */
    private static String decryptToString(byte[] encrypted, int length) {
        // stateCounter + 99 mod 128; for example 34 gives 5.
        stateTick = (stateCounter + 99) % 128;
        byte[] decrypted = transform(encrypted, 0, length);
        String token = TextCodec.fromBytes(decrypted);
        stateCounter = (stateTick + 39) % 128;
        return token;
    }

    /**
     * Called only from the static initializer; decode relies on these exact values when it XORs
     * them.
     */
    static void initMasks() {
        maskLong = 0xc2b0b9b6d6d80201L;
        maskInt = 0xd6d80201;
        maskChar = 0x698d;
    }

    /**
     * Collects helper's output in a growable in-memory stream and returns its bytes; the range
     * decoded runs from 0 to endIndex.
     */
    private static byte[] transform(byte[] input, int startIndex, int endIndex) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            helper.decode(input, 0, endIndex, output);
        } catch (Exception e) {
            StringBuilder errorMessage = new StringBuilder();
            int keyOffset = 463748300 - TextUtils.indexOf("", "");
            long threadTime = SystemClock.currentThreadTimeMillis();
            // Adds the sign of the thread's CPU time (-1, 0 or 1) to a fixed base to form the char
            // passed to decode.
            char keyChar = (char) ((threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) + 45732);
            Object[] result = new Object[1];
            decode("", keyOffset, "\0\0\0\0", keyChar,
                    "", result);
            // The message is the decoded prefix followed by the original message; a null
            // getMessage() is appended as the text null.
            String message = errorMessage.append(((String) result[0]).intern()).append(e.getMessage()).toString();
            throw new DecodeException(message, e);
        }
        // Reached only when decoding succeeded: stateCounter + 125 mod 128.
        stateTick = (stateCounter + 125) % 128;
        return output.toByteArray();
    }

    // Decodes a string; the key mixing steps are methods resolved at runtime and cached by id.
    private static void decode(String keySource, int keyOffset, String baseKeySource, char keyChar, String data, Object[] result) {
        try {
            int limit;
            int condition;
            char[] xorKey;
            char[] xorValue;
            char[] output;
            // Working arrays are made so the per-position updates below change only local copies.
            xorValue = data != null ? data.toCharArray() : null;
            char[] baseKeyChars = baseKeySource != null ? baseKeySource.toCharArray() : null;
            char[] keyChars = keySource != null ? keySource.toCharArray() : null;
            CipherCursor index = new CipherCursor();
            // keySource needs at least four chars, since xorKey[position % 4] is read.
            // baseKeySource needs at least three, since baseKey[2] is changed.
            int keyLength = keyChars.length;
            xorKey = new char[keyLength];
            int baseKeyLength = baseKeyChars.length;
            char[] baseKey = new char[baseKeyLength];
            System.arraycopy(keyChars, 0, xorKey, 0, keyLength);
            System.arraycopy(baseKeyChars, 0, baseKey, 0, baseKeyLength);
            // keyChar changes only the first key char and keyOffset only the third base-key char,
            // each once, before the loop.
            xorKey[0] = (char) (xorKey[0] ^ keyChar);
            baseKey[2] = (char) (baseKey[2] + keyOffset);
            int length = xorValue.length;
            output = new char[length];
            // The same cursor is passed to the resolved methods, so its position and current
            // fields link them to this loop.
            for (index.position = 0; index.position < length; index.position++) {
                decodeStateB = (decodeStateA + 41) % 128;
                Object[] args;
                Object cached;
                Map cache;
                Throwable throwable;
                // Each try exits with break failure and skips the char write, so one handler below
                // serves all four reflective calls.
                failure: {
                    try {
                        args = new Object[1];
                        args[0] = index;
                        cache = DynamicClasses.methodCache;
                        // Each method is looked up once per integer id and kept in
                        // DynamicClasses.methodCache; later positions and later calls reuse it.
                        cached = cache.get(1022100822);
                        if (cached == null) {
                            // On a cache miss, the class comes from DynamicClasses.load and the
                            // method name from decodeString; the Android calls only feed the load
                            // arguments.
                            Class<?> clazz = (Class<?>) DynamicClasses.load((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 22559), 1536 - TextUtils.getTrimmedLength(""), View.MeasureSpec.getSize(0) + 44);
                            byte seed = (byte) (decodeBase - 5);
                            byte first = decodeTable[0];
                            Object[] name = new Object[1];
                            decodeString(seed, first, (byte) (first - 1), name);
                            cached = clazz.getMethod((String) name[0], Object.class);
                            cache.put(1022100822, cached);
                        }
                        // The first call yields limit, the baseKey index read below.
                        limit = ((Integer) ((Method) cached).invoke(null, args)).intValue();
                        args = new Object[1];
                        args[0] = index;
                        cached = cache.get(236062899);
                        if (cached == null) {
                            Class<?> clazz = (Class<?>) DynamicClasses.load((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 41523), 2190 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 32 + (android.os.Process.myPid() >> 22));
                            byte seed = (byte) (decodeBase - 5);
                            byte shifted = (byte) (seed + 3);
                            Object[] name = new Object[1];
                            decodeString(seed, shifted, (byte) (shifted - 3), name);
                            cached = clazz.getMethod((String) name[0], Object.class);
                            cache.put(236062899, cached);
                        }
                        // The second call yields condition, the slot in xorKey and baseKey that
                        // this position rewrites.
                        condition = ((Integer) ((Method) cached).invoke(null, args)).intValue();
                    } catch (Throwable throwable1) {
                        throwable = throwable1;
                        break failure;
                    }
                    // For example, position 5 reads xorKey[1], then multiplies it by 32718 to form
                    // the value argument.
                    int value = xorKey[index.position % 4] * 32718;
                    int key = baseKey[limit];
                    try {
                        // The third call takes the cursor plus the two ints and its return value
                        // is discarded; index.current is read after the fourth call.
                        args = new Object[3];
                        args[2] = Integer.valueOf(key);
                        args[1] = Integer.valueOf(value);
                        args[0] = index;
                        cached = cache.get(1469692082);
                        if (cached == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class<?> clazz = (Class<?>) DynamicClasses.load((char) ((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) - 1), 2061 - (actionKeyTimeout < 0L ? -1 : (actionKeyTimeout == 0L ? 0 : 1)), TextUtils.indexOf("", '0', 0, 0) + 46);
                            byte seed = (byte) (decodeBase - 5);
                            byte tableLength = (byte) decodeTable.length;
                            Object[] name = new Object[1];
                            decodeString(seed, tableLength, (byte) (tableLength - 4), name);
                            cached = clazz.getMethod((String) name[0], Object.class, Integer.TYPE, Integer.TYPE);
                            cache.put(1469692082, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable throwable1) {
                        throwable = throwable1;
                        break failure;
                    }
                    // value and key are recomputed from the condition slot before the fourth call,
                    // which returns the new base-key char.
                    value = xorKey[condition] * 32718;
                    key = baseKey[limit];
                    char replacement;
                    try {
                        args = new Object[2];
                        args[1] = Integer.valueOf(key);
                        args[0] = Integer.valueOf(value);
                        cached = cache.get(1683911721);
                        if (cached == null) {
                            Class<?> clazz3 = (Class<?>) DynamicClasses.load((char) (TextUtils.indexOf("", "") + 1912), 619 + TextUtils.indexOf("", "", 0, 0), 29 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte seed = (byte) (decodeBase - 5);
                            Object[] name = new Object[1];
                            decodeString(seed, seed, seed, name);
                            String methodName = (String) name[0];
                            Class<?>[] parameterTypes = new Class[2];
                            parameterTypes[1] = Integer.TYPE;
                            parameterTypes[0] = Integer.TYPE;
                            cached = clazz3.getMethod(methodName, parameterTypes);
                            cache.put(1683911721, cached);
                        }
                        replacement = ((Character) ((Method) cached).invoke(null, args)).charValue();
                    } catch (Throwable throwable1) {
                        throwable = throwable1;
                        break failure;
                    }
                    // Both key arrays change only after all four calls succeed, so a failure
                    // leaves them as the previous position set them.
                    baseKey[condition] = replacement;
                    // index.current becomes both the stored key char and the key for this
                    // position's output.
                    char nextKey = xorKey[condition] = index.current;
                    int position = index.position;
                    // The long term XORs to zero because maskLong equals the constant, and the int
                    // term is also zero after the cast. Only the char term adds a fixed 16-bit
                    // value, and the final cast keeps the low 16 bits.
                    output[position] = (char) (int) (nextKey ^ xorValue[position] ^ (maskLong ^ 0xc2b0b9b6d6d80201L)
                            ^ (int) (maskInt ^ 0xc2b0b9b6d6d80201L)
                            ^ (char) (int) (maskChar ^ 0xc2b0b9b6d6d80201L));
                    decodeStateA = (decodeStateB + 75) % 128;
                    continue;
                }
                // Method.invoke wraps errors from the called method in InvocationTargetException,
                // so the cause, when present, is rethrown to surface the original error.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            // Returned through result[0] because the method is void.
            result[0] = new String(output);
        } catch (Throwable throwable) {
            // Every error, including checked ones, passes through unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rebuilds a short string by summing successive deltas from the decode table.
    private static void decodeString(short tableSeed, short valueSeed, int lengthSeed, Object[] result) {
        // Reading starts just after index 3 − 4·tableSeed, because tablePosition is incremented
        // before each use.
        int tablePosition = 3 - tableSeed * 4;
        byte[] decodeTableLocal = decodeTable;
        // The output holds 1 − 2·lengthSeed bytes, so lengthSeed must be 0 or less; for example,
        // -2 gives five bytes at indexes 0..4.
        int doubled = lengthSeed * 2;
        // The first byte is 69 − valueSeed, and each later byte is the previous value plus the
        // next table entry, truncated to a byte.
        int value = 69 - valueSeed;
        byte[] decodedBytes = new byte[1 - doubled];
        int lastIndex = 0 - doubled;
        int outIndex;
        if (decodeTableLocal == null) {
            outIndex = 0;
            value = tablePosition + lastIndex;
        } else {
            outIndex = 0;
        }
        while (true) {
            tablePosition++;
            decodedBytes[outIndex] = (byte) value;
            int nextIndex = outIndex + 1;
            // The loop stops right after writing index lastIndex, so lengthSeed -2 reads four
            // table entries.
            if (outIndex == lastIndex) {
                // The hibyte form of the constructor, given 0, maps each byte to the char of its
                // unsigned value.
                result[0] = new String(decodedBytes, 0);
                return;
            }
            byte delta = decodeTableLocal[tablePosition];
            outIndex = nextIndex;
            value = delta + value;
        }
    }

    /**
     * Decrypts the whole array; a null array throws NullPointerException at length before any
     * decoding.
     */
    public static String decrypt(byte[] encryptedData) {
        // stateCounter becomes stateTick + 119 mod 128.
        stateCounter = (stateTick + 119) % 128;
        String result = decryptToString(encryptedData, encryptedData.length);
        stateTick = (stateCounter + 45) % 128;
        if (stateTick % 2 == 0) {
            int i = 29 / 0;
            return result;
        }
        return result;
    }

    /**
     * Runs first in the static initializer, before the masks and helper are set.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeBase = 5;
    }

    /**
     * Erasure lets a checked Throwable escape through this call without a throws clause; the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
