/*
 * Builds the CHARSET constant when the class loads. The static block fills the name delta table
 * and the encoded character table, then calls decode six times; each result is passed to
 * Charset.forName, and only the sixth is kept. decode maps the whole character table through a
 * reflective method, copies a slice and may unmask it one char at a time. It then rotates,
 * reverses and shifts the slice. Reflective methods are cached in ReflectionCache.methodCache
 * under fixed integer keys, and their names come from decodeName. The decode and init counter
 * pairs are shared modulo-128 counters that the methods update as they run.
 */
package app.tango.guard;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Map;

public final class CharsetTable {
    /**
     * Delta table that decodeName walks. It stays null until initNameTable runs.
     */
    private static byte[] nameDeltas = null;
    /**
     * OR'ed with 0x11 to form the base for the second unmask method name. It is reset to 0 and
     * then set to 38 by initNameTable.
     */
    private static int nameBase;
    /**
     * Source table that decode maps and slices. When it is null, decode skips the mapping step and
     * slices it as is.
     */
    private static char[] encodedChars;
    /**
     * decodeState and decodePhase form a counter pair that only decode updates, always reduced
     * modulo 128.
     */
    private static int decodeState;
    private static int decodePhase;
    /**
     * Counter pair used only by the static block's closing check.
     */
    private static int initState;
    private static int initPhase;
    public static final Charset CHARSET;

    // Decodes a slice of the encoded character table and stores the text in result[0].
    private static void decode(boolean reverse, int[] params, String mask, Object[] result) {
        try {
            decodePhase = (decodeState + 119) % 128;
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            IndexHolder cursor = new IndexHolder();
            int index = 0;
            // Layout of params: [0] is the slice offset, [1] the slice length, [2] the amount
            // subtracted from each char, and [3] the left rotation.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            decoding:
            {
                // Maps every char of the table, not only the slice, through a cached
                // int-to-Character method, then slices the mapped copy.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    while (index < sourceLength) {
                        int counter = decodeState + 123;
                        decodePhase = counter % 128;
                        // Both branches resolve cache key -1673136124. The class key is built from
                        // platform values, and the method is cached after the first lookup.
                        if (counter % 2 == 0) {
                            char value;
                            try {
                                Object[] args = {(int) source[index]};
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-1673136124);
                                if (method == null) {
                                    char classKey = (char) (7846 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(classKey,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 38,
                                            (ViewConfiguration.getTouchSlop() >> 8) + 47)).getMethod("", int.class);
                                    cache.put(-1673136124, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Any failure, including an InvocationTargetException from invoke,
                                // leaves the labelled block so the cause can be unwrapped below.
                                failure = e;
                                break decoding;
                            }
                            mapped[index] = value;
                        } else {
                            char value;
                            try {
                                Object[] args = {(int) source[index]};
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-1673136124);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getJumpTapTimeout()
                                            >> 16) + 7846), KeyEvent.getDeadChar(0, 0) + 39,
                                            47 - TextUtils.indexOf("", ""))).getMethod("", int.class);
                                    cache.put(-1673136124, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            mapped[index] = value;
                            index++;
                        }
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // Copies chars [offset, offset + length) of the mapped table. The slice must lie
                // inside it.
                System.arraycopy(source, offset, chars, 0, length);
                // Unmasks the slice left to right. Each char is combined with the previous
                // unmasked char, starting from '\0', by one of two two-int methods: mask byte 1
                // picks the first and any other byte picks the second. Because of this chaining
                // the order of positions matters.
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            chars = unmasked;
                            break;
                        }
                        decodePhase = (decodeState + 33) % 128;
                        if (maskBytes[position] == 1) {
                            char value;
                            try {
                                Object[] args = {(int) chars[position], (int) previous};
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(932019198);
                                if (method == null) {
                                    char classKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    int classOffset = Color.green(0) + 732;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class owner = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                            45 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                    Object[] name = new Object[1];
                                    // Base 3 makes decodeName start its first byte at 122 - 3 =
                                    // 119.
                                    decodeName((byte) 3, 0, 0, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    cache.put(932019198, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            unmasked[position] = value;
                        } else {
                            char value;
                            try {
                                Object[] args = {(int) chars[position], (int) previous};
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-1154339869);
                                if (method == null) {
                                    char classKey = (char) TextUtils.getOffsetAfter("", 0);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class owner = (Class) ReflectionCache.loadClass(classKey,
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            + 971, 33 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                    Object[] name = new Object[1];
                                    // After initNameTable, nameBase is 38, so the base is 38 | 17
                                    // = 55 and the first name byte is 67.
                                    decodeName((byte) (nameBase | 0x11), 0, 0, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    cache.put(-1154339869, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            unmasked[position] = value;
                        }
                        // Reads the char just written before the cursor moves. Nothing else in
                        // this loop changes cursor.index, so the call below, which gets the cursor
                        // twice, is what advances it toward length.
                        previous = unmasked[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(1388631767);
                            if (method == null) {
                                char classKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                float minVolume = AudioTrack.getMinVolume();
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class owner = (Class) ReflectionCache.loadClass(classKey,
                                        2422 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 33);
                                Object[] name = new Object[1];
                                decodeName((byte) 0, 0, 0, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1388631767, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                }
                // Rotates left by rotation. For "abcde" with rotation 2, split is 3: "ab" moves to
                // positions 3..4 and "cde" moves to 0..2, giving "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal happens after rotation, so swapping these two steps changes the result.
                if (reverse) {
                    decodePhase = (decodeState + 37) % 128;
                    char[] reversed = new char[length];
                    for (cursor.index = 0; cursor.index < length; cursor.index++) {
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        // Compound subtraction narrows back to char. For example, 'd' (100) with
                        // shift 3 becomes 'a' (97).
                        chars[cursor.index] -= shift;
                        cursor.index++;
                        decodeState = (decodePhase + 39) % 128;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // Throws the underlying cause when there is one, such as the target exception of a
            // reflective call, and otherwise the caught throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Passes the throwable on unchanged without wrapping it.
            throw rethrow(thrown);
        }
    }

    // Rebuilds a reflective method name from the delta table and stores it in result[0].
    private static void decodeName(short base, int tableStart, int halfLength, Object[] result) {
        // The first byte is 122 - base, and each later byte adds the next delta to the previous
        // byte. The output holds halfLength * 2 + 1 bytes, and reading starts at table index 4 - 3
        // * tableStart.
        int value = 122 - base;
        int tableIndex = 4 - tableStart * 3;
        byte[] table = nameDeltas;
        int lastIndex = halfLength * 2;
        byte[] chars = new byte[lastIndex + 1];
        int position = 0;
        if (table == null) {
            value = tableIndex + lastIndex;
            tableIndex++;
        }
        while (true) {
            chars[position] = (byte) value;
            // When halfLength is 0 the name is a single byte and the delta table is never read.
            if (position == lastIndex) {
                // The high-byte constructor widens each byte to a char with high byte 0.
                result[0] = new String(chars, 0);
                return;
            }
            position++;
            value += table[tableIndex];
            tableIndex++;
        }
    }

    /**
     * Must run before decodeName reads the table or nameBase.
     */
    static void initNameTable() {
        nameDeltas = new byte[]{};
        nameBase = 38;
    }

    /**
     * Must run before decode, which reads this table.
     */
    static void initEncodedChars() {
        encodedChars = new char[]{};
    }

    static {
        // Order matters. The tables and counters are set before any decode call, and only the last
        // decoded name becomes CHARSET. Charset.forName is still called on the first five names,
        // so each of them must name a supported charset for class loading to finish.
        nameBase = 0;
        initNameTable();
        decodeState = 0;
        decodePhase = 1;
        initState = 0;
        initPhase = 1;
        initEncodedChars();
        Object[] firstName = new Object[1];
        decode(true, new int[0], "", firstName);
        Charset.forName(((String) firstName[0]).intern());
        Object[] secondName = new Object[1];
        decode(true, new int[0], "", secondName);
        Charset.forName(((String) secondName[0]).intern());
        Object[] thirdName = new Object[1];
        decode(false, new int[0], "", thirdName);
        Charset.forName(((String) thirdName[0]).intern());
        Object[] fourthName = new Object[1];
        decode(true, new int[0], "", fourthName);
        Charset.forName(((String) fourthName[0]).intern());
        Object[] fifthName = new Object[1];
        decode(false, new int[0], "", fifthName);
        Charset.forName(((String) fifthName[0]).intern());
        Object[] charsetName = new Object[1];
        decode(true, new int[0], "", charsetName);
        CHARSET = Charset.forName(((String) charsetName[0]).intern());
        // initPhase is still 1 here because decode never touches it, so counter is 86, which is
        // even, and the throw is not reached.
        int counter = initPhase + 85;
        initState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    // Throws any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable pass through undeclared. The
        // RuntimeException return type lets callers write "throw rethrow(e)", but the method never
        // returns.
        throw (T) thrown;
    }
}
