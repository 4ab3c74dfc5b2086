/*
 * Extends BaseStreamCipher with a fixed 24-byte nonce size and a key that must be exactly 32
 * bytes, and derives subkey words before the stream is keyed. setKey lets the parent lay out
 * engineState, loads words from its plaintext argument through BytePacking.unpack, and runs the
 * 20-round core into a separate array. It then writes the derived words back into engineState and
 * unpacks more plaintext words. Error messages and the algorithm name come from decrypt, which
 * turns int arrays into text with a 16-round Feistel network; its key table and helper methods are
 * fetched by reflection and cached in ReflectionCache.methodCache. The static counters are stepped
 * by each overridden method and are shared by all instances.
 */
package app.tango.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class ExtendedNonceStreamCipher extends BaseStreamCipher {

    /**
     * decodeName reads this table as a start value plus running deltas, and initStrings sets it.
     */
    private static byte[] stringData;
    private static int stringSeed;
    /**
     * These counters are stepped modulo 128 inside decrypt, and the parity of flowState + 33
     * chooses between the two round branches.
     */
    private static int flowState;
    private static int flowSeed;
    /**
     * Each overridden method steps these counters modulo 128, and their parity chooses branches in
     * setKey and getAlgorithmName.
     */
    private static int callState;
    private static int callSeed;
    /**
     * Before use, decrypt maps each entry through a reflected int-to-int method. The rounds read
     * indices 0 to 17, so the resolved table needs at least 18 entries.
     */
    private static int[] stringKeys;

    static {
        // This runs before the assignments below, so stringData is set before any decode can read
        // it.
        initStrings();
        flowState = 0;
        flowSeed = 1;
        callState = 0;
        callSeed = 1;
        stringKeys = new int[]{};
    }

    /**
     * The method only steps callState. The size stays at 24 bytes whatever the key.
     */
    @Override
    protected final int getNonceSize() {
        callState = (callSeed + 123) % 128;
        return 24;
    }

    @Override
    protected final void setKey(byte[] key, byte[] plaintext) {
        callState = (callSeed + 61) % 128;
        // A null key and a key of any length other than 32 bytes both end in
        // IllegalArgumentException, so only a 32-byte key reaches the derivation.
        if (key != null) {
            if (key.length == 32) {
                // The parent keys engineState first, so the words read below already hold its
                // layout.
                super.setKey(key, plaintext);
                // The arguments reach BytePacking.unpack in a fixed Object array: the source bytes
                // first, then the numbers, with engineState as the target.
                final Object[] array5 = new Object[5];
                array5[0] = plaintext;
                final int[] state = engineState;
                array5[1] = 8;
                array5[2] = state;
                array5[3] = 8;
                array5[4] = 2;
                BytePacking.unpack(array5, -1341021218, 1341021221, 8);
                final int[] input = engineState;
                // The core writes into a fresh array so that the input words, which the
                // subtraction below still needs, stay intact.
                final int[] challenge = new int[input.length];
                BaseStreamCipher.core(20, input, challenge);
                final Object[] array6 = new Object[5];
                array6[0] = plaintext;
                // subkey, input and state are all the same engineState array. The lines read only
                // indices 0, 5, 10, 15 and 6 to 9 and write only 1 to 4 and 11 to 14, so no write
                // clobbers a later read, whatever the order of the eight lines.
                final int[] subkey = engineState;
                // The subkey is the core output with the input taken back out.
                subkey[1] = challenge[0] - subkey[0];
                subkey[2] = challenge[5] - subkey[5];
                subkey[3] = challenge[10] - subkey[10];
                subkey[4] = challenge[15] - subkey[15];
                subkey[11] = challenge[6] - subkey[6];
                subkey[12] = challenge[7] - subkey[7];
                subkey[13] = challenge[8] - subkey[8];
                subkey[14] = challenge[9] - subkey[9];
                array6[1] = 16;
                array6[2] = subkey;
                array6[3] = 6;
                array6[4] = 2;
                // This unpack runs after the subkey writes, and the words it loads come from the
                // plaintext, not from the core output.
                BytePacking.unpack(array6, -1341021218, 1341021221, 16);
                final int next = callState + 99;
                callSeed = next % 128;
                if (next % 2 == 0) {
                    final int n2 = 37 / 0;
                }
                return;
            }
            // For a wrong length, the message is the algorithm name followed by a decoded suffix
            // of the length computed below.
            final StringBuilder append2 = new StringBuilder().append(getAlgorithmName());
            final int[] array3 = {};
            final int length2 = 23 - ExpandableListView.getPackedPositionGroup(0L);
            final Object[] array4 = new Object[1];
            decrypt(array3, length2, array4);
            throw new IllegalArgumentException(append2.append(((String) array4[0]).intern()).toString());
        }
        // For a null key, the message has the same shape as the length error but a different
        // suffix length.
        final StringBuilder append = new StringBuilder().append(getAlgorithmName());
        final int[] array = {};
        final int length = 38 - Gravity.getAbsoluteGravity(0, 0);
        final Object[] array2 = new Object[1];
        decrypt(array, length, array2);
        throw new IllegalArgumentException(append.append(((String) array2[0]).intern()).toString());
    }

    @Override
    public final String getAlgorithmName() {
        // The parity only chooses which decrypt call runs. Both ask for length 8 (8 >>> 0 and 0 +
        // 8), so the name is the same either way.
        final int next = callSeed + 19;
        callState = next % 128;
        Object value;
        if (next % 2 != 0) {
            final int[] array = {};
            final int length = 8 >>> View.MeasureSpec.getMode(1);
            final Object[] array2 = new Object[1];
            decrypt(array, length, array2);
            value = array2[0];
        } else {
            final int[] array3 = {};
            final int length = View.MeasureSpec.getMode(0) + 8;
            final Object[] array4 = new Object[1];
            decrypt(array3, length, array4);
            value = array4[0];
        }
        // The result is interned, so repeated calls return the same String instance.
        final String intern = ((String) value).intern();
        final int after = callSeed + 11;
        callState = after % 128;
        if (after % 2 != 0) {
            final int n2 = 40 / 0;
        }
        return intern;
    }

    /**
     * decodeName reads stringData, so this must run before any decode.
     */
    static void initStrings() {
        stringData = new byte[]{};
        stringSeed = 25;
    }

    // Decrypts an encoded string block by block with a Feistel network whose helpers are resolved by reflection.
    private static void decrypt(int[] iv, int value, Object[] strPtr_) {
        try {
            FeistelBlock dw = new FeistelBlock();
            // array holds one block as four 16-bit chars. array2 takes two chars per input int, so
            // the output can be trimmed to the requested length at the end.
            final char[] array = new char[4];
            final char[] array2 = new char[iv.length * 2];
            int[] keys = stringKeys;
            Throwable error;
            decode: {
                // Each entry goes through a static int-to-int method found by reflection. The
                // Method is looked up once and stored in ReflectionCache.methodCache under a fixed
                // key, so later entries and calls skip the lookup.
                if (keys != null) {
                    int length = keys.length;
                    int[] resolved = new int[length];
                    for (int i = 0; i < length; i++) {
                        int entry = keys[i];
                        int intValue;
                        try {
                            Object[] args = {entry};
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(1500317265);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (Color.red(0) + 51338),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 1699, TextUtils.indexOf("", '0', 0) + 35);
                                byte size = (byte) 0;
                                byte base = (byte) (size + 3);
                                Object[] name = new Object[1];
                                decodeName(size, base, (byte) (base - 3), name);
                                method = type.getMethod((String) name[0], int.class);
                                map.put(1500317265, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // Any failure, including a wrapped exception from invoke, jumps past
                            // the decoding to the rethrow at the end.
                            error = e1;
                            break decode;
                        }
                        resolved[i] = intValue;
                    }
                    flowState = (flowSeed + 71) % 128;
                    keys = resolved;
                }
                // token takes its length from the first resolved table, and a second resolution of
                // stringKeys fills it by arraycopy.
                int length = keys.length;
                final int[] token = new int[length];
                int[] roundKeys = stringKeys;
                if (roundKeys != null) {
                    int roundLength = roundKeys.length;
                    int[] resolved = new int[roundLength];
                    for (int i = 0; i < roundLength; i++) {
                        int entry = roundKeys[i];
                        int intValue;
                        try {
                            Object[] args = {entry};
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(1500317265);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getDoubleTapTimeout()
                                        >> 16) + 51338), TextUtils.indexOf("", '0', 0) + 1699,
                                        34 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                byte size = (byte) 0;
                                byte base = (byte) (size + 3);
                                Object[] name = new Object[1];
                                decodeName(size, base, (byte) (base - 3), name);
                                method = type.getMethod((String) name[0], int.class);
                                map.put(1500317265, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        resolved[i] = intValue;
                    }
                    roundKeys = resolved;
                }
                System.arraycopy(roundKeys, 0, token, 0, length);
                // dw.index counts input ints, not blocks, and each block consumes two of them.
                dw.index = 0;
                blocks: while (true) {
                    int position = dw.index;
                    if (position < iv.length) {
                        flowState = (flowSeed + 75) % 128;
                        // Each int is split into 16-bit chars and rejoined, and (high << 16) + low
                        // gives back the original int. For example, 0x00410042 splits into 0x0041
                        // and 0x0042 and rejoins as 0x00410042, so left and right end up as
                        // iv[position] and iv[position + 1].
                        int word = iv[position];
                        char high1 = array[0] = (char) (word >> 16);
                        char low1 = array[1] = (char) word;
                        char high2 = array[2] = (char) (iv[position + 1] >> 16);
                        position++;
                        char low2 = array[3] = (char) iv[position];
                        dw.left = (high1 << 16) + low1;
                        dw.right = (high2 << 16) + low2;
                        // token is reordered here for the rounds, and the second call after the
                        // rounds brackets every block.
                        FeistelBlock.reverseKeys(token);
                        int round = 0;
                        // Each round XORs left with token[round] and passes it through
                        // roundFunction and a reflected helper that also gets dw. The old right
                        // then moves into left and the helper's result becomes the new right.
                        while (round < 16) {
                            int next = flowState + 33;
                            flowSeed = next % 128;
                            if (next % 2 == 0) {
                                int mixed = FeistelBlock.roundFunction(dw.left ^= token[round]);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = dw;
                                    args[2] = dw;
                                    args[1] = mixed;
                                    args[0] = dw;
                                    Map map = ReflectionCache.methodCache;
                                    Object method = map.get(1744296457);
                                    if (method == null) {
                                        char selector = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                                        int offset = 2060 - TextUtils.indexOf("", "");
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        Class type = (Class) ReflectionCache.loadClass(selector, offset,
                                                (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) + 44);
                                        byte size = (byte) 0;
                                        byte base = (byte) stringData[3];
                                        Object[] name = new Object[1];
                                        decodeName(size, base, size, name);
                                        method = type.getMethod((String) name[0], Object.class, int.class, Object.class,
                                                Object.class);
                                        map.put(1744296457, method);
                                    }
                                    // The helper is found by reflection once and cached under its
                                    // own key, like the key resolver above.
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break blocks;
                                }
                                dw.left = dw.right;
                                dw.right = intValue;
                                round += 108;
                                continue;
                            }
                            int mixed = FeistelBlock.roundFunction(dw.left ^= token[round]);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = dw;
                                args[2] = dw;
                                args[1] = mixed;
                                args[0] = dw;
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(1744296457);
                                if (method == null) {
                                    char selector = (char) Drawable.resolveOpacity(0, 0);
                                    int offset = TextUtils.indexOf("", '0') + 2061;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class type = (Class) ReflectionCache.loadClass(selector, offset,
                                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 45);
                                    byte size = (byte) 0;
                                    byte base = (byte) stringData[3];
                                    Object[] name = new Object[1];
                                    decodeName(size, base, size, name);
                                    method = type.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    map.put(1744296457, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break blocks;
                            }
                            dw.left = dw.right;
                            dw.right = intValue;
                            round++;
                        }
                        int left = dw.left;
                        int right = dw.right;
                        // After the rounds, the halves swap back and are XORed with token[16] and
                        // token[17], so the table needs at least 18 entries.
                        int newRight = left ^ token[16];
                        dw.right = newRight;
                        int newLeft = right ^ token[17];
                        dw.left = newLeft;
                        // The 32-bit halves go back into four chars, high half first.
                        array[0] = (char) (newLeft >>> 16);
                        array[1] = (char) newLeft;
                        array[2] = (char) (newRight >>> 16);
                        array[3] = (char) newRight;
                        FeistelBlock.reverseKeys(token);
                        // The chars land at index * 2, because each input int yields two chars.
                        // For index 4, the block fills array2[8] to array2[11].
                        int index = dw.index;
                        array2[index * 2] = array[0];
                        array2[index * 2 + 1] = array[1];
                        array2[index * 2 + 2] = array[2];
                        array2[index * 2 + 3] = array[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = dw;
                            args[0] = dw;
                            Map map = ReflectionCache.methodCache;
                            // dw.index changes only through this reflected call with dw, so this
                            // call is what moves the loop on to the next block.
                            Object method = map.get(-1214222210);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getTouchSlop()
                                        >> 8) + 34321), View.getDefaultSize(0, 0) + 1655, 43 - Color.blue(0));
                                byte size = (byte) 0;
                                byte base = (byte) size;
                                Object[] name = new Object[1];
                                decodeName(size, base, (byte) base, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                map.put(-1214222210, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    // This is reached once the position passes iv.length. Only the first value
                    // chars are kept, which drops any tail the last block produced beyond that.
                    strPtr_[0] = new String(array2, 0, value);
                    return;
                }
            }
            // Reflection wraps the helper's own exception, so the cause is thrown when there is
            // one, and the wrapper itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds size * 2 + 1 bytes. The first is 114 - base, and each later byte adds the next
     * stringData byte, read from index * 4 + 4 onward. For size 1 that gives three bytes: the
     * first, then the first plus data[p], then that plus data[p + 1].
     */
    private static void decodeName(short size, short base, short index, Object[] strPtr_) {
        final byte[] data = stringData;
        int last = size * 2;
        int position = index * 4 + 4;
        int value = 114 - base;
        final byte[] bytes = new byte[last + 1];
        int count = -1;

        if (data == null) {
            value += last;
            position++;
        }

        while (true) {
            count++;
            bytes[count] = (byte) value;
            if (count == last) {
                // With 0 as the high byte, this constructor maps each byte to the char of the same
                // unsigned value, from 0 to 255.
                strPtr_[0] = new String(bytes, 0);
                return;
            }
            value += data[position];
            position++;
        }
    }

    /**
     * The cast to T is erased, so the Throwable passed in is thrown unchanged. The
     * RuntimeException return type only lets callers write throw rethrow(x) to end a path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
