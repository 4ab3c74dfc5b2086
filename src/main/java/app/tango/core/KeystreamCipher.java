/*
 * Implements a Salsa20-style stream cipher over a 16-word state, with add-rotate-xor rounds using
 * rotation distances 7, 9, 13 and 18. setRequest runs the initialisation path of invoke, which
 * checks the IV, loads key and IV words through setKey, and then calls initCipher. initCipher
 * clears the byte and block counters and produces the first 64-byte keystream block. process then
 * goes through invoke to xorBlock, which xors input bytes with keyBytes and makes a new block each
 * time 64 bytes have been used. The static counters counterA and counterB are shared by every
 * instance, and most methods advance them. Each instance must be initialised through setRequest
 * before process is called.
 */
package app.tango.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public class KeystreamCipher {
    /**
     * Byte source for decodeBytes, which subtracts its entries to build names. initSeeds sets it
     * in the static initializer before any decoding runs.
     */
    private static byte[] seedBytes;
    /**
     * decodeString uses the low three bits of this value as the start value for one of the names
     * it builds.
     */
    private static int seedOffset;
    /**
     * Grid for decryptChars. When it is non-null, each entry is first passed through a reflected
     * single-int method, and the results form the table read by row and column.
     */
    private static char[] keyChars;
    private static char keyCharMask;
    /**
     * keyLong, keyIntMask and keyCharMask are each xored with the same 64-bit constant and then
     * into every output char of decodeString. They never change after initKeys, so the combined
     * mask is the same for every character.
     */
    private static int keyIntMask;
    /**
     * decryptChars passes this through the same reflected method as the grid entries, and the
     * result is the grid width, named key there.
     */
    private static char keyChar;
    private static long keyLong;
    /**
     * Modulo-128 counters used only by the string decoders. The parity of one plus an offset picks
     * branches in those decoders.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Static, so every instance shares them without any locking. Nearly every cipher method sets
     * one from the other plus an offset modulo 128, and the parity of that sum selects branches in
     * mixBlock, applyKey, setKey, initCipher and xorBlock.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Filled once in the static initializer. setKey reads indexes 0 to 3 for 16-byte keys and 4 to
     * 7 for 32-byte keys.
     */
    private static final int[] keyTable;
    /**
     * counterLow, counterMid and counterHigh hold a running count of processed bytes for
     * advanceCounter. counterLow absorbs each length, counterMid takes the carry when counterLow
     * wraps, and counterHigh takes the carry when counterMid wraps. resetCounters clears them on
     * initialisation.
     */
    private int counterLow;
    private int counterHigh;
    private int counterMid;
    /**
     * Index of the next unused byte in keyBytes, from 0 to 63. It is reset on initialisation and
     * wraps to 0 after every 64 bytes, at which point a fresh block is generated.
     */
    private int position = 0;
    /**
     * Cipher input words. Words 8 and 9 form the block counter, cleared by resetBuffers and
     * carried by incrementCounter. Words 0, 5, 10 and 15 come from keyTable. setKey hands start
     * indexes 1, 11 and 6 to WordPacker along with the key and IV.
     */
    protected int[] state = new int[16];
    /**
     * mixBlock writes its output here rather than into state, so state keeps its key, IV and
     * counter words between blocks.
     */
    private int[] workBuffer = new int[16];
    /**
     * Current 64-byte keystream block. applyKey refills it, and xorBlock consumes it one byte at a
     * time.
     */
    private byte[] keyBytes = new byte[64];
    /**
     * False until an initialisation in invoke completes, and never reset to false afterwards.
     * xorBlock refuses to run while it is false, and so does a re-initialisation without a key.
     */
    private boolean finished = false;
    /**
     * Round count passed to mixBlock. The value 20 means the loop there runs ten times. describe
     * appends the count when it is not 20.
     */
    private int versionTag = 20;

    static {
        // Seeds and key constants must be set before the first decodeString or decryptChars call,
        // because both decoders read seedBytes, keyChars, keyChar and the masks.
        seedOffset = 0;
        initSeeds();
        stateA = 0;
        stateB = 1;
        counterA = 0;
        counterB = 1;
        initKeys();
        char c0 = (char) (31538 - (android.os.Process.myPid() >> 22));
        int i1 = -16777216 - Color.rgb(0, 0, 0);
        Object[] packArgs = new Object[2];
        Object[] decoded = new Object[1];
        decodeString("", c0, i1, "", "", decoded);
        packArgs[0] = EncodedStrings.decode(((String) decoded[0]).intern());
        packArgs[1] = 0;
        // keyTable is built from the first decoded string. setKey later indexes it with offsets up
        // to 7.
        keyTable = (int[]) WordPacker.dispatch(packArgs, 1417011844, -1417011840, 0);
        char c1 = (char) (KeyEvent.normalizeMetaState(0) + 57258);
        int i3 = TextUtils.getCapsMode("", 0, 0);
        Object[] secondDecoded = new Object[1];
        decodeString("", c1, i3, "", "", secondDecoded);
        EncodedStrings.decode(((String) secondDecoded[0]).intern());
        byte b13 = (byte) (100 - (android.os.Process.myTid() >> 22));
        int b14 = (ViewConfiguration.getLongPressTimeout() >> 16) + 16;
        Object[] thirdDecoded = new Object[1];
        decryptChars(b13, "", b14, thirdDecoded);
        EncodedStrings.decode(((String) thirdDecoded[0]).intern());
        counterA = (counterB + 65) % 128;
    }

    /**
     * The instance arrays come from the field initializers, so a new cipher has an all-zero state
     * and finished false. setRequest must run before process.
     */
    public KeystreamCipher() {
        this((byte) 0);
    }

    private KeystreamCipher(byte marker) {}

    private void initCipher()
    {
        counterB = (counterA + 39) % 128;
        // The reset order matters. position must restart at byte 0 of the new block, and the byte
        // count and block counter words must be cleared before applyKey, so that the first block
        // is generated from counter zero rather than from leftover counter values.
        position = 0;

        // Reset concurrent state
        resetCounters();
        resetBuffers();

        // Generate initial sub-round
        applyKey(keyBytes);

        int next = counterB + 73;
        counterA = next % 128;
        if (next % 2 != 0) {
            int trap = 39 / 0;
        }
    }

    /**
     * Get instance key block size
     *
     * @return int
     */
    protected int blockSize() {
        counterB = (counterA + 113) % 128;
        // invoke compares the IV length against this value, and its error message appends it.
        return ((counterA + 113) % 128) % 2 == 0 ? 51 : 8;
    }

    /**
     * Rotates the value left by the given distance
     */
    private static int rotate(int value, int distance)
    {
        counterB = (counterA + 41) % 128;
        // Java uses only the low five bits of an int shift count, so >>> -distance acts as >>> (32
        // - distance). For example, distance 7 also shifts right by 25, giving a 32-bit left
        // rotation by 7.
        int result = value << distance | value >>> -distance;
        counterA = (counterB + 53) % 128;
        return result;
    }

    /**
     * Add-rotate-xor block function: column and row rounds over the input words,
     * then adds the input words into the output
     */
    public static void mixBlock(int rounds, int[] input, int[] output) {
        int next = counterB + 9;
        counterA = next % 128;
        if (next % 2 != 0 ? input.length != 91 : input.length != 16) {
            throw new IllegalArgumentException();
        }
        // The output must have exactly 16 words. The input is only read, never written, which lets
        // callers pass the state and a separate work buffer.
        if (output.length != 16) {
            throw new IllegalArgumentException();
        }
        // Odd round counts are rejected with IllegalArgumentException, because each loop pass
        // performs two rounds. For example, 20 runs the loop ten times.
        if (rounds % 2 == 0) {
            int x0 = input[0];
            int x1 = input[1];
            int x2 = input[2];
            int x3 = input[3];
            int x4 = input[4];
            int x5 = input[5];
            int x6 = input[6];
            int x7 = input[7];
            int x8 = input[8];
            int x9 = input[9];
            int x10 = input[10];
            int x11 = input[11];
            int x12 = input[12];
            int x13 = input[13];
            int x14 = input[14];
            int x15 = input[15];
            for (; rounds > 0; rounds -= 2) {
                counterA = (counterB + 117) % 128;
                // This first half of a pass is a column round. Its four quarter-rounds work over
                // words (0,4,8,12), (5,9,13,1), (10,14,2,6) and (15,3,7,11). Each step adds two
                // words, rotates the sum by 7, 9, 13 or 18, and xors the result into a third word.
                int y4 = rotate(x0 + x12, 7) ^ x4;
                int y8 = x8 ^ rotate(y4 + x0, 9);
                int y12 = x12 ^ rotate(y8 + y4, 13);
                int y0 = rotate(y12 + y8, 18) ^ x0;
                int y9 = x9 ^ rotate(x5 + x1, 7);
                int y13 = x13 ^ rotate(y9 + x5, 9);
                int y1 = rotate(y13 + y9, 13) ^ x1;
                int y5 = x5 ^ rotate(y1 + y13, 18);
                int y14 = x14 ^ rotate(x10 + x6, 7);
                int y2 = rotate(y14 + x10, 9) ^ x2;
                int y6 = x6 ^ rotate(y2 + y14, 13);
                int y10 = x10 ^ rotate(y6 + y2, 18);
                int y3 = x3 ^ rotate(x15 + x11, 7);
                int y7 = x7 ^ rotate(y3 + x15, 9);
                int y11 = x11 ^ rotate(y7 + y3, 13);
                int y15 = x15 ^ rotate(y11 + y7, 18);
                // This second half is a row round over (0,1,2,3), (5,6,7,4), (10,11,8,9) and
                // (15,12,13,14). It reads the y values from the column round, so the two halves
                // must stay in this order.
                x1 = y1 ^ rotate(y0 + y3, 7);
                x2 = y2 ^ rotate(x1 + y0, 9);
                x3 = y3 ^ rotate(x2 + x1, 13);
                x0 = y0 ^ rotate(x3 + x2, 18);
                x6 = y6 ^ rotate(y5 + y4, 7);
                x7 = y7 ^ rotate(x6 + y5, 9);
                x4 = rotate(x7 + x6, 13) ^ y4;
                x5 = y5 ^ rotate(x4 + x7, 18);
                x11 = y11 ^ rotate(y10 + y9, 7);
                x8 = rotate(x11 + y10, 9) ^ y8;
                x9 = y9 ^ rotate(x8 + x11, 13);
                x10 = y10 ^ rotate(x9 + x8, 18);
                x12 = y12 ^ rotate(y15 + y14, 7);
                x13 = y13 ^ rotate(x12 + y15, 9);
                x14 = y14 ^ rotate(x13 + x12, 13);
                x15 = y15 ^ rotate(x14 + x13, 18);
            }
            // Each mixed word gets its original input word added back with wrapping int addition.
            // This final addition stops the output from being run backwards to recover the state.
            output[0] = x0 + input[0];
            output[1] = x1 + input[1];
            output[2] = x2 + input[2];
            output[3] = x3 + input[3];
            output[4] = x4 + input[4];
            output[5] = x5 + input[5];
            output[6] = x6 + input[6];
            output[7] = x7 + input[7];
            output[8] = x8 + input[8];
            output[9] = x9 + input[9];
            output[10] = x10 + input[10];
            output[11] = x11 + input[11];
            output[12] = x12 + input[12];
            output[13] = x13 + input[13];
            output[14] = x14 + input[14];
            output[15] = x15 + input[15];
            int after = counterB + 73;
            counterA = after % 128;
            if (after % 2 != 0) {
                int trap = 16 / 0;
            }
            return;
        }
        char c = (char) (View.resolveSizeAndState(0, 0, 0) + 62728);
        int shift = View.MeasureSpec.getMode(0) - 169098480;
        Object[] decoded = new Object[1];
        decodeString("", c, shift, "", "", decoded);
        String message = ((String) decoded[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * Apply key: process
     */
    private void applyKey(byte[] applyKey)
    {
        int next = counterA + 57;
        counterB = next % 128;
        // Both branches mix state into workBuffer with versionTag rounds and hand workBuffer and
        // the destination array to WordPacker; they differ only in the last dispatch argument.
        // applyKey never touches the counter, so callers that need a new block must increment it
        // first.
        if (next % 2 == 0) {
            mixBlock(versionTag, state, workBuffer);
            WordPacker.dispatch(new Object[] {workBuffer, applyKey, Integer.valueOf(1)}, -1308487483, 1308487485, 1);
        } else {
            mixBlock(versionTag, state, workBuffer);
            WordPacker.dispatch(new Object[] {workBuffer, applyKey, Integer.valueOf(0)}, -1308487483, 1308487485, 0);
        }
    }

    /**
     * Advance the counter
     *
     * @param intLen int
     *
     * @return boolean
     */
    private boolean advanceCounter(int intLen)
    {
        // A wrap of counterLow is detected when the new sum is smaller than the added length yet
        // non-negative. For example, counterLow 0 plus intLen 64 gives 64, which is not below 64,
        // so the method returns false. It returns true only when counterMid wraps to zero and the
        // incremented counterHigh has bit 0x20 set. That happens first when counterHigh goes from
        // 31 to 32. The bytes stay counted even when it returns true.
        counterB = (counterA + 87) % 128;
        if((this.counterLow = this.counterLow + intLen) < intLen &&
                this.counterLow >= 0)
        {
            counterA = (counterB + 69) % 128;
            if((++this.counterMid == 0) &&
                (++this.counterHigh & 0x20) != 0)
                return true;
        }
        return false;
    }

    /**
     * Increment the counter
     */
    private void incrementCounter()
    {
        // Words 8 and 9 act as one 64-bit counter. When state[8] is -1 it wraps to 0, and the
        // carry goes into state[9].
        if(++state[8] == 0) {
            ++state[9];
            counterA = (counterB + 117) % 128;
        }
        counterB = (counterA + 45) % 128;
    }

    public final void setRequest(CipherParams _request)
    {
        // These selectors take the initialisation branch of invoke. That branch casts the argument
        // to IvParams, so any other CipherParams type fails there with ClassCastException.
        invoke(new Object[] {this, _request}, -411234769, 411234770, System.identityHashCode(this));
    }

    /**
     * Set instance key
     *
     * @param v1Key byte
     * @param v2Key byte
     */
    protected void setKey(byte[] v1Key, byte[] v2Key)
    {
        int next = counterA + 57;
        counterB = next % 128;
        if (next % 2 == 0) {
            int trap = 80 / 0;
        }
        // When v1Key is null, the existing key and constant words are kept. The IV load at the end
        // runs in both cases.
        if (v1Key != null) {
            // Any length other than 16 or 32 is rejected, and the error message starts with
            // describe().
            if (v1Key.length != 16 && v1Key.length != 32) {
                StringBuilder builder = new StringBuilder().append(describe());
                char c = (char) (View.resolveSize(0, 0) + 39917);
                int shift = -1 - TextUtils.indexOf("", '0', 0);
                Object[] decoded = new Object[1];
                decodeString("", c, shift, "", "", decoded);
                String message = builder.append(((String) decoded[0]).intern()).toString();
                throw new IllegalArgumentException(message);
            }
            // The key length selects which four table words seed the state
            int tableOffset = (v1Key.length - 16) / 4;
            // For a 16-byte key, tableOffset is 0 and words 0, 5, 10 and 15 come from
            // keyTable[0..3]. For a 32-byte key, tableOffset is (32-16)/4 = 4, so they come from
            // keyTable[4..7].
            state[0] = keyTable[tableOffset];
            state[5] = keyTable[tableOffset + 1];
            state[10] = keyTable[tableOffset + 2];
            state[15] = keyTable[tableOffset + 3];
            WordPacker.dispatch(new Object[] {v1Key, 0, state, 1, 4}, -1341021218, 1341021221, 0);
            // secondHalf is 0 for a 16-byte key, so the same 16 bytes feed the second group of
            // words. For a 32-byte key it is 16, so bytes 16 to 31 are used instead.
            int secondHalf = v1Key.length - 16;
            WordPacker.dispatch(new Object[] {v1Key, secondHalf, state, 11, 4}, -1341021218, 1341021221, secondHalf);
            counterB = (counterA + 59) % 128;
        }

        WordPacker.dispatch(new Object[] {v2Key, 0, state, 6, 2}, -1341021218, 1341021221, 0);
    }

    /**
     * Selector arithmetic picks the initialisation path (result 1) or the xor path
     */
    public static Object invoke(Object[] args, int selectorA, int selectorB, int seed) {
        if (selectorA * -55 + selectorB * -55 + (~(selectorA | seed) | selectorB) * 56
                + ~(selectorA | selectorB) * -56 + (selectorA | ~(selectorB | ~seed)) * 56 == 1) {
            KeystreamCipher cipher = (KeystreamCipher) args[0];
            Object[] ivArgs = new Object[1];
            IvParams params = (IvParams) args[1];
            ivArgs[0] = params;
            // The IV is read from the params. It must be non-null and exactly blockSize() long, or
            // the code falls through to the size error at the end.
            byte[] data = (byte[]) IvParams.dispatch(ivArgs, 1909141421, -1909141420, System.identityHashCode(params));
            if (data != null) {
                counterB = (counterA + 25) % 128;
                if (data.length == cipher.blockSize()) {
                    CipherParams request = (CipherParams)
                            IvParams.dispatch(new Object[] {params}, 1313994638, -1313994638, System.identityHashCode(params));
                    // With no inner params the call re-initialises with the current key. That is
                    // allowed only after an earlier successful initialisation, because before that
                    // the state holds no key words.
                    if (request == null){
                        if (!cipher.finished) {
                            StringBuilder builder = new StringBuilder().append(cipher.describe());
                            char c2 = (char) (4557 - TextUtils.indexOf("", '0', 0, 0));
                            int i24 = ViewConfiguration.getDoubleTapTimeout() >> 16;
                            Object[] decoded = new Object[1];
                            decodeString("", c2, i24, "", "", decoded);
                            String s28 = builder.append(((String) decoded[0]).intern()).toString();
                            throw new IllegalStateException(s28);
                        }
                        // Keep the current key, only load the new IV
                        cipher.setKey(null, data);
                        counterA = (counterB + 75) % 128;
                    }
                    else {
                        // Only KeyParams can supply a key here. Any other inner params type is
                        // rejected with IllegalArgumentException.
                        if (!(request instanceof KeyParams)) {
                            StringBuilder builder = new StringBuilder().append(cipher.describe());
                            byte shift = (byte) (69 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                            int length = 66 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            Object[] decoded = new Object[1];
                            decryptChars(shift, "", length, decoded);
                            String s32 = builder.append(((String) decoded[0]).intern()).toString();
                            throw new IllegalArgumentException(s32);
                        }

                        counterA = (counterB + 123) % 128;
                        // Use KeyParams to read the key
                        KeyParams inputRequest = (KeyParams) request;

                        Object[] keyArgs = new Object[1];
                        keyArgs[0] = inputRequest;
                        cipher.setKey((byte[]) KeyParams.dispatch(keyArgs, 32663166, -32663166, System.identityHashCode(inputRequest)), data);
                    }

                    // Initialize internal cipher state
                    cipher.initCipher();

                    // Update the finished flag
                    cipher.finished = true;
                    return null;
                }
            }
            // This point is reached when the IV is null or has the wrong length. The message ends
            // with the expected size from blockSize().
            StringBuilder builder = new StringBuilder().append(cipher.describe());
            float complexToFloat = TypedValue.complexToFloat(0);
            char c5 = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 29598);
            int i1 = -16777216 - Color.rgb(0, 0, 0);
            Object[] decoded = new Object[1];
            decodeString("", c5, i1, "", "", decoded);
            StringBuilder withSize = builder.append(((String) decoded[0]).intern()).append(cipher.blockSize());
            byte b48 = (byte) (126 - TextUtils.getTrimmedLength(""));
            int b49 = MotionEvent.axisFromString("") + 13;
            Object[] suffix = new Object[1];
            decryptChars(b48, "", b49, suffix);
            String s52 = withSize.append(((String) suffix[0]).intern()).toString();
            throw new IllegalArgumentException(s52);
        }
        // Any other selector combination treats args as the array built by process: cipher, input,
        // count, output and output offset.
        return xorBlock(args);
    }

    /**
     * Xor the input with the keystream and write to the output
     *
     * @param obj cipher, input buffer, length, output buffer, output offset
     *
     * @return int
     */
    private static Object xorBlock(Object[] obj) {
        KeystreamCipher cipher = (KeystreamCipher) obj[0];
        byte[] inputBuffer = (byte[]) obj[1];
        // Despite its name, obj[2] is used as the number of bytes to process. Input is always read
        // from index 0.
        int inputOffset = ((Number)obj[2]).intValue();
        byte[] encryptedTextBuffer = (byte[]) obj[3];
        int encryptedTextOffset = ((Number)obj[4]).intValue();
        // A cipher that was never initialised has no keystream yet, so it fails here with
        // IllegalStateException.
        if(!cipher.finished) {
            StringBuilder builder = new StringBuilder().append(cipher.describe());
            char c = (char) (AndroidCharacter.getMirror('0') + 19577);
            int i1 = ViewConfiguration.getTapTimeout() >> 16;
            Object[] decoded = new Object[1];
            decodeString("", c, i1, "", "", decoded);
            String s3 = builder.append(((String) decoded[0]).intern()).toString();
            throw new IllegalStateException(s3);
        }

        // Validate buffer lengths
        if(inputOffset > inputBuffer.length) {
            char c = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            long l = SystemClock.elapsedRealtimeNanos();
            int i1 = (l < 0L ? -1 : (l == 0L ? 0 : 1)) - 1;
            Object[] decoded = new Object[1];
            decodeString("", c, i1, "", "", decoded);
            String s3 = ((String) decoded[0]).intern();
            throw new InputTooShortException(s3);
        }

        // This checks output offset plus count against the output length. For example, an output
        // of 10 bytes with offset 4 and count 7 needs 11 bytes, so it throws
        // OutputTooShortException.
        if((encryptedTextOffset + inputOffset) > encryptedTextBuffer.length) {
            byte b = (byte) (58 - Drawable.resolveOpacity(0, 0));
            int b1 = TextUtils.getTrimmedLength("") + 23;
            Object[] decoded = new Object[1];
            decryptChars(b, "", b1, decoded);
            String s2 = ((String) decoded[0]).intern();
            throw new OutputTooShortException(s2);
        }

        // Check the keystream limit
        if(!cipher.advanceCounter(inputOffset)) {

            counterA = (counterB + 57) % 128;

            for (int count = 0; count < inputOffset; count++) {

                int next = counterB + 123;
                counterA = next % 128;

                // XOR input and keyBytes sub-block
                if (next % 2 != 0) {
                    byte[] keyBytes = cipher.keyBytes;
                    int position = cipher.position;
                    encryptedTextBuffer[count << encryptedTextOffset] = (byte) (keyBytes[position] ^ inputBuffer[count]);
                    if ((cipher.position = position & 0x20) != 0)
                        continue;
                } else {
                    byte[] keyBytes = cipher.keyBytes;
                    int position = cipher.position;
                    // Each output byte is one keystream byte xored with one input byte, so the
                    // same call both encrypts and decrypts.
                    encryptedTextBuffer[count + encryptedTextOffset] = (byte) (keyBytes[position] ^ inputBuffer[count]);

                    // Increment byte buffer block index to limit (64 bytes or 16 32 bit words)
                    if ((cipher.position = position + 1 & 0x3f) != 0)
                        continue;
                }

                // The counter is advanced before regeneration, so each 64-byte block uses a
                // distinct counter value. The block for counter zero was already made in
                // initCipher.
                cipher.incrementCounter();

                // Regenerate the keystream block
                cipher.applyKey(cipher.keyBytes);
            }

            int next = counterB + 97;
            counterA = next % 128;
            if (next % 2 != 0) {
                int trap = 2 / 0;
                return inputOffset;
            }

            // Return length count
            return inputOffset;
        }
        byte b = (byte) (71 - (ViewConfiguration.getPressedStateDuration() >> 16));
        int length = ExpandableListView.getPackedPositionChild(0L) + 52;
        Object[] decoded = new Object[1];
        decryptChars(b, "", length, decoded);
        String s1 = ((String) decoded[0]).intern();
        throw new KeystreamLimitException(s1);
    }

    public final int process(byte[] encryptedTextBuffer, int off, byte[] encryptedTextOffset, int i) {
        // The parameter names do not match their roles. The first array is the input, off is the
        // byte count, the second array is the output, and i is the output start. The result is the
        // number of bytes written.
        return ((Integer) invoke(new Object[]{this, encryptedTextBuffer, off, encryptedTextOffset, i}, -1436638188, 1436638188, off)).intValue();
    }

    // Decodes an obfuscated string into ao_dec[0]
    private static void decodeString(String decode_str, char decode_char, int start,
                                     String enc_str, String key_str, Object[] ao_dec) {
        try {
            int next = stateB + 95;
            stateA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            // Both toCharArray calls return fresh arrays. The copies into xKey and decVal then
            // give private working buffers, so perturbing the first key char and the third decode
            // char never touches the arguments.
            char[] key = key_str != null ? key_str.toCharArray() : null;
            char[] enc = enc_str != null ? enc_str.toCharArray() : null;
            char[] decode;
            if (decode_str != null) {
                int check = stateA + 79;
                stateB = check % 128;
                if (check % 2 == 0) {
                    decode = decode_str.toCharArray();
                    int trap = 49 / 0;
                } else {
                    decode = decode_str.toCharArray();
                }
            } else {
                decode = null;
            }
            DecodeCursor cursor = new DecodeCursor();
            int keyLen = key.length;
            char[] xKey = new char[keyLen];
            int decLen = decode.length;
            char[] decVal = new char[decLen];
            System.arraycopy(key, 0, xKey, 0, keyLen);
            System.arraycopy(decode, 0, decVal, 0, decLen);
            xKey[0] ^= decode_char;
            decVal[2] += (char) start;
            int decode_len = enc.length;
            char[] dec_val = new char[decode_len];
            cursor.index = 0;
            // For each encoded char, four reflected methods update the cursor and the working
            // arrays. The cursor's value then becomes that position's output char after the
            // constant masks are applied.
            while (cursor.index < decode_len) {
                stateA = (stateB + 103) % 128;
                try {
                    // Methods are cached in a shared map under fixed integer keys, so the class
                    // loading and getMethod lookups happen once per key per process.
                    Map cache = ReflectionCache.methods;
                    Object[] firstArgs = {cursor};
                    Object firstMethod = cache.get(1022100822);
                    if (firstMethod == null) {
                        char classChar = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 22559);
                        int classShift = 1536 - View.getDefaultSize(0, 0);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(classChar, classShift,
                                43 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                        byte nameStart = (byte) (seedBytes[2] - 1);
                        byte nameLength = (byte) (nameStart - 3);
                        Object[] name = new Object[1];
                        decodeBytes(nameStart, nameLength, (byte) nameLength, name);
                        firstMethod = owner.getMethod((String) name[0], Object.class);
                        cache.put(1022100822, firstMethod);
                    }
                    int first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                    Object[] secondArgs = {cursor};
                    Object secondMethod = cache.get(236062899);
                    if (secondMethod == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) ((KeyEvent.getMaxKeyCode() >> 16) + 41523),
                                2190 - KeyEvent.keyCodeFromString(""), ImageFormat.getBitsPerPixel(0) + 33);
                        byte nameStart = (byte) (seedOffset & 7);
                        byte nameLength = (byte) (nameStart - 1);
                        Object[] name = new Object[1];
                        decodeBytes(nameStart, nameLength, (byte) nameLength, name);
                        secondMethod = owner.getMethod((String) name[0], Object.class);
                        cache.put(236062899, secondMethod);
                    }
                    int second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    int scaled = xKey[cursor.index % 4] * 32718;
                    char decodeChar = decVal[first];
                    Object[] stepArgs = new Object[3];
                    stepArgs[2] = (int) decodeChar;
                    stepArgs[1] = scaled;
                    stepArgs[0] = cursor;
                    Object stepMethod = cache.get(1469692082);
                    if (stepMethod == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                                >> 16), (ViewConfiguration.getEdgeSlop() >> 16) + 2060,
                                TextUtils.indexOf("", '0', 0) + 46);
                        byte nameStart = (byte) 0;
                        byte nameLength = (byte) nameStart;
                        Object[] name = new Object[1];
                        decodeBytes(nameStart, nameLength, (byte) nameLength, name);
                        stepMethod = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                        cache.put(1469692082, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                    int scaledSecond = xKey[second] * 32718;
                    char secondChar = decVal[first];
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = (int) secondChar;
                    mixArgs[0] = scaledSecond;
                    Object mixMethod = cache.get(1683911721);
                    if (mixMethod == null) {
                        char classChar = (char) (1911 - TextUtils.indexOf("", '0', 0));
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(classChar,
                                (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 619,
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 29);
                        byte nameStart = (byte) seedBytes.length;
                        byte nameLength = (byte) (nameStart - 4);
                        Object[] name = new Object[1];
                        decodeBytes(nameStart, nameLength, (byte) nameLength, name);
                        mixMethod = owner.getMethod((String) name[0], int.class, int.class);
                        cache.put(1683911721, mixMethod);
                    }
                    char mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    decVal[second] = mixed;
                    // cursor.value is also stored back into xKey, so later characters depend on
                    // the ones before them.
                    char value = xKey[second] = cursor.value;
                    int index = cursor.index;
                    dec_val[index] = (char) (int) (value ^ enc[index] ^ (keyLong ^ 0xc2b0b9b6d6d80201L)
                            ^ (int) (keyIntMask ^ 0xc2b0b9b6d6d80201L)
                            ^ (char) (int) (keyCharMask ^ 0xc2b0b9b6d6d80201L));
                    cursor.index = index + 1;
                } catch (Throwable thrown) {
                    // Reflection wraps exceptions thrown by the invoked method in
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception instead.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            ao_dec[0] = new String(dec_val);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape even though this method declares none.
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string of character pairs into out[0]
    private static void decryptChars(byte shift, String encoded, int length, Object[] out) {
        try {
            int next = stateB + 15;
            stateA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            char[] enc_a = encoded != null ? encoded.toCharArray() : null;
            PairCursor enc_s = new PairCursor();
            // When keyChars is set, each entry goes through the same cached reflected method used
            // for keyChar, and the transformed copy replaces the table for this call only.
            char[] table = keyChars;
            try {
                Map cache = ReflectionCache.methods;
                if (table != null) {
                    int keyLen = table.length;
                    char[] newKey = new char[keyLen];
                    for (int j = 0; j < keyLen; j++) {
                        char tableChar = table[j];
                        Object[] charArgs = {(int) tableChar};
                        Object method = cache.get(-462860383);
                        if (method == null) {
                            char classChar = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            int classShift = 2060 - View.resolveSizeAndState(0, 0, 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass(classChar, classShift,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 45);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeBytes((byte) 34, zero, (byte) zero, name);
                            method = owner.getMethod((String) name[0], int.class);
                            cache.put(-462860383, method);
                        }
                        newKey[j] = (Character) ((Method) method).invoke(null, charArgs);
                    }
                    table = newKey;
                }
                char keyCharValue = keyChar;
                Object[] keyArgs = {(int) keyCharValue};
                Object keyMethod = cache.get(-462860383);
                if (keyMethod == null) {
                    Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                            >> 16), View.resolveSizeAndState(0, 0, 0) + 2060, 44 - TextUtils.indexOf("", '0'));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeBytes((byte) 34, zero, (byte) zero, name);
                    keyMethod = owner.getMethod((String) name[0], int.class);
                    cache.put(-462860383, keyMethod);
                }
                char key = (Character) ((Method) keyMethod).invoke(null, keyArgs);

                char[] outputStr = new char[length];
                int templen;
                // With an odd length, the last char is handled on its own by subtracting shift.
                // For example, length 5 gives templen 4, so pairs start at 0 and 2 and index 4 is
                // the lone char.
                if (length % 2 != 0) {
                    templen = length - 1;
                    outputStr[templen] = (char) (enc_a[templen] - shift);
                } else {
                    templen = length;
                }
                if (templen > 1) {
                    stateB = (stateA + 125) % 128;
                    enc_s.index = 0;
                    while (true) {
                        int pos = enc_s.index;
                        if (pos >= templen) {
                            break;
                        }
                        int check = stateA + 15;
                        stateB = check % 128;
                        if (check % 2 == 0 ? (enc_s.first = enc_a[pos]) == (enc_s.second = enc_a[pos])
                                : (enc_s.first = enc_a[pos]) == (enc_s.second = enc_a[pos + 1])) {
                            // A pair of equal chars is not looked up in the grid; both chars are
                            // just shifted down.
                            outputStr[pos] = (char) (enc_s.first - shift);
                            pos++;
                            outputStr[pos] = (char) (enc_s.second - shift);
                        } else {
                            Object[] locateArgs = {enc_s, enc_s, (int) key, enc_s, enc_s, (int) key,
                                    enc_s, enc_s, (int) key, enc_s, enc_s, (int) key, enc_s};
                            Object locateMethod = cache.get(-629332271);
                            if (locateMethod == null) {
                                Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                        >> 16), TextUtils.getOffsetAfter("", 0),
                                        38 - (byte) KeyEvent.getModifierMetaStateMask());
                                locateMethod = owner.getMethod("", Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                cache.put(-629332271, locateMethod);
                            }
                            int found = (Integer) ((Method) locateMethod).invoke(null, locateArgs);
                            int secondColumn = enc_s.secondColumn;
                            if (found == secondColumn) {
                                Object[] sameColumnArgs = {enc_s, enc_s, (int) key, (int) key, enc_s, enc_s,
                                        (int) key, (int) key, enc_s, (int) key, enc_s};
                                Object sameColumnMethod = cache.get(-599719500);
                                if (sameColumnMethod == null) {
                                    Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                                            >> 16), 1622 - ImageFormat.getBitsPerPixel(0),
                                            32 - (android.os.Process.myPid() >> 22));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeBytes((byte) 35, zero, (byte) zero, name);
                                    sameColumnMethod = owner.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, int.class, Object.class, Object.class, int.class, int.class,
                                            Object.class, int.class, Object.class);
                                    cache.put(-599719500, sameColumnMethod);
                                }
                                int firstIndex = (Integer) ((Method) sameColumnMethod).invoke(null, sameColumnArgs);
                                // A grid cell is found as row * key + column. For example, with
                                // width 5, row 2 and column 3 give index 13.
                                int sub_total2 = enc_s.secondRow * key + enc_s.secondColumn;
                                int len1 = enc_s.index;
                                outputStr[len1] = table[firstIndex];
                                outputStr[len1 + 1] = table[sub_total2];
                            } else {
                                int firstRow = enc_s.firstRow;
                                int secondRow = enc_s.secondRow;
                                if (firstRow == secondRow) {
                                    stateA = (stateB + 25) % 128;
                                    // When both chars share a row, each column moves left by one,
                                    // wrapping around the width. Adding key - 1 keeps the result
                                    // non-negative: column 0 with width 5 becomes 4.
                                    int firstColumn = enc_s.firstColumn = (enc_s.firstColumn + key - 1) % key;
                                    int shiftedColumn = enc_s.secondColumn = (secondColumn + key - 1) % key;
                                    int len1 = enc_s.index;
                                    outputStr[len1] = table[firstRow * key + firstColumn];
                                    outputStr[len1 + 1] = table[secondRow * key + shiftedColumn];
                                } else {
                                    // When the rows differ and the locate step gave no match, each
                                    // char takes the other char's column within its own row.
                                    int sub_total2 = secondRow * key + enc_s.firstColumn;
                                    int len1 = enc_s.index;
                                    outputStr[len1] = table[firstRow * key + secondColumn];
                                    outputStr[len1 + 1] = table[sub_total2];
                                }
                            }
                        }
                        enc_s.index += 2;
                    }
                }
                int i = 0;
                while (i < length) {
                    // Every output char is xored with 0x359a after the pair mapping, including the
                    // lone char of an odd length.
                    outputStr[i] ^= 0x359a;
                    i++;
                    stateA = (stateB + 93) % 128;
                }
                out[0] = new String(outputStr);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a byte string from the seed bytes into ao_dec[0]
    private static void decodeBytes(int counter, short len, byte key_len, Object[] ao_dec) {
        // The output length is 1 - 2 * key_len. For example, key_len -2 gives 5 bytes, while a
        // key_len of 1 or more gives a negative size and new byte[] throws
        // NegativeArraySizeException. The seed index starts at 3 - 2 * len and is incremented
        // before each read.
        int real_len = 1 - key_len * 2;
        int key_index = 3 - len * 2;
        byte[] result_bytes = seedBytes;
        int value = counter + 65;
        byte[] decode_arr = new byte[real_len];
        int pos;
        if (result_bytes == null) {
            value = -value + real_len;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            key_index++;
            int nextPos = pos + 1;
            decode_arr[pos] = (byte) value;
            if (nextPos == real_len) {
                // The String(byte[], int hibyte) constructor with 0 turns each byte into a char
                // whose high byte is zero. Bytes 0x80 to 0xFF therefore become U+0080 to U+00FF
                // without any charset decoding.
                ao_dec[0] = new String(decode_arr, 0);
                return;
            }
            // Each later byte is the previous value minus the next seed byte, truncated to a byte
            // when stored.
            value = -result_bytes[key_index] + value;
            pos = nextPos;
        }
    }

    /**
     * Set empty counter state
     */
    private void resetCounters()
    {
        int iterCounter = (counterA + 89) % 128;
        counterB = iterCounter;

        if(iterCounter % 2 == 0) {
            counterLow = 0;
            counterMid = 1;
        }
        else {
            counterLow = 0;
            counterMid = 0;
        }

        // Clearing the byte count on every initialisation makes the keystream limit in
        // advanceCounter start fresh for each key and IV.
        counterHigh = 0;
    }

    static void initKeys() {
        keyChars = new char[]{};
        keyChar = '\ua198';
        keyLong = -964906294189461038L;
        keyIntMask = -690486783;
        keyCharMask = '\u0201';
    }

    static void initSeeds() {
        seedBytes = new byte[0];
        seedOffset = 0 * 8 + 65;
    }

    private void resetBuffers() {
        int counter = counterB;
        // Only the block counter words are cleared; the key, constant and IV words stay as setKey
        // left them.
        state[9] = 0;
        state[8] = 0;
        counterA = (counter + 1) % 128;
    }

    public String describe() {
        counterA = (counterB + 79) % 128;
        char char0 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        int inti0 = TextUtils.getOffsetBefore("", 0) - 248984406;
        Object[] obj = new Object[1];
        decodeString("", char0, inti0, "", "", obj);
        String s0 = ((String) obj[0]).intern();
        // The name serves as the prefix of every exception message. The round count is appended
        // only when it differs from 20.
        if(this.versionTag != 20) {
            StringBuilder builder = new StringBuilder().append(s0);
            char str = (char) (30679 - TextUtils.getOffsetAfter("", 0));
            int str_ = -1058803964 - TextUtils.getCapsMode("", 0, 0);
            Object[] obj1 = new Object[1];
            decodeString("", str, str_, "", "", obj1);
            s0 = builder.append(((String) obj1[0]).intern()).append(this.versionTag).toString();
            counterB = (counterA + 45) % 128;
        }

        return s0;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler does not require a throws clause
        // for checked types. The RuntimeException return type lets callers write throw rethrow(t)
        // as an ending statement, even though the method never returns.
        throw (T) thrown;
    }
}
