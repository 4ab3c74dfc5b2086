package app.tango.protection;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Builds a protection model from a Resource by reading two string values whose key names come from
 * decode, wrapping them in lambdaprotection2 and lambdaprotection3 and combining them. decode
 * reads its input as pairs of chars and runs each pair through 16 rounds. Each round mixes a half
 * with a running sum and a static key before calling a reflectively resolved round function, and a
 * second reflective call moves to the next pair. The static initializer must set the string table
 * and the four keys before decode or decodeName runs.
 */
public final class ProtectionFactory {
    /**
     * Byte deltas that decodeName reads for names longer than one byte.
     */
    private static byte[] stringTable;
    private static int stringTableSeed;
    /**
     * decodeState and decodeSeed only feed each other; no output depends on them.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * flowSeed is not reassigned after initialisation, so createProtection sets flowState to (0 +
     * 67) % 128 = 67 each time.
     */
    private static int flowSeed;
    private static int flowState;
    /**
     * thirdKey and firstKey are XORed with a fixed long and truncated to char before being added
     * to the shifted half. secondKey and fourthKey go unchanged to the round function as its last
     * argument.
     */
    private static char thirdKey;
    private static char fourthKey;
    private static char firstKey;
    private static char secondKey;

    static {
        initStringTable();
        decodeState = 0;
        decodeSeed = 1;
        flowSeed = 0;
        flowState = 1;
        thirdKey = '\u7f1f';
        fourthKey = '\ube16';
        firstKey = '\u9a36';
        secondKey = '\uf452';
    }

    public static com.welrorel.protection.model.protection createProtection(Resource resource) {
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The sign of the timeout plus 6 gives the kept length: a positive timeout gives 7, and
        // zero gives 6.
        int firstLength = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 6;
        Object[] firstArgs = new Object[2];
        firstArgs[0] = resource;
        Object[] firstName = new Object[1];
        decode("", firstLength, firstName);
        // The interned decoded key name is the second argument for the lookup.
        firstArgs[1] = ((String) firstName[0]).intern();
        // The result is cast to String, so a value of another type throws ClassCastException here.
        String firstValue = (String) Resource.invoke(firstArgs, -1246424168, 1246424171, System.identityHashCode(resource));
        com.welrorel.protection.model.lambdaprotection2 firstPart = new com.welrorel.protection.model.lambdaprotection2(firstValue);
        // The fling velocity shifted right by 16 is 0 for any value below 65536, which gives a
        // kept length of 8.
        int secondLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8;
        Object[] secondArgs = new Object[2];
        secondArgs[0] = resource;
        Object[] secondName = new Object[1];
        decode("", secondLength, secondName);
        secondArgs[1] = ((String) secondName[0]).intern();
        String secondValue = (String) Resource.invoke(secondArgs, -1246424168, 1246424171,
                System.identityHashCode(resource));
        com.welrorel.protection.model.lambdaprotection3 secondPart = new com.welrorel.protection.model.lambdaprotection3(secondValue);
        // The first value goes to lambdaprotection2 and the second to lambdaprotection3, in that
        // constructor order.
        com.welrorel.protection.model.protection result = new com.welrorel.protection.model.protection(firstPart,
                secondPart);
        flowState = (flowSeed + 67) % 128;
        return result;
    }

    // Decrypts two chars at a time with a 16-round Feistel-style cipher whose round function is resolved by reflection.
    private static void decode(String encoded, int length, Object[] result) {
        try {
            int seed = decodeSeed;
            decodeState = (seed + 55) % 128;
            Object source;
            if (encoded != null) {
                seed += 71;
                decodeState = seed % 128;
                source = encoded.toCharArray();
                decodeState = (decodeSeed + 121) % 128;
            } else {
                source = encoded;
            }
            // A null input leaves source null, so input.length throws NullPointerException, which
            // is rethrown.
            char[] input = (char[]) source;
            BlockCursor cursor = new BlockCursor();
            // The output has the input's length; the final string keeps only the first length
            // chars.
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] block = new char[2];
            blocks: while (true) {
                int position = cursor.position;
                // Ends only when cursor.position reaches the input length. This method never
                // advances position itself; the reflective call after each block must do it.
                if (position >= input.length) {
                    break;
                }
                block[0] = input[position];
                position++;
                // Reads one char past position, so the input length must be even; an odd length
                // throws ArrayIndexOutOfBoundsException on the last block.
                block[1] = input[position];
                // sum starts at 58224 and drops by 40503 per round, kept as an int: after all 16
                // rounds it is 58224 - 648048 = -589824.
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        char right = block[1];
                        char left = block[0];
                        // Because + binds tighter than ^, this is (left + sum) XOR ((left << 4) +
                        // key), where key is the low 16 bits of firstKey XOR the constant.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (firstKey ^ 0xcb0ebd70b7e5deaL);
                        int shifted = left >>> 5;
                        char roundKey = secondKey;
                        Map methods;
                        char newRight;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) roundKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            methods = ReflectionCache.methods;
                            Object method = methods.get(169902668);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (android.os.Process.getThreadPriority(0)
                                        + 20 >> 6), 732 - (KeyEvent.getMaxKeyCode() >> 16),
                                        44 - TextUtils.getCapsMode("", 0, 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = owner.getMethod(methodName, types);
                                methods.put(169902668, method);
                            }
                            // The round function gets (right, mixed, shifted, secondKey) as ints
                            // and returns the new right half as a Character.
                            newRight = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        // Right is replaced first, so the second half-round mixes the new right
                        // value into the left.
                        block[1] = newRight;
                        char nextLeft = block[0];
                        int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (thirdKey ^ 0xcb0ebd70b7e5deaL);
                        int shiftedRight = newRight >>> 5;
                        char finalKey = fourthKey;
                        char newLeft;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) finalKey;
                            args[2] = shiftedRight;
                            args[1] = mixedRight;
                            args[0] = (int) nextLeft;
                            Object method = methods.get(169902668);
                            if (method == null) {
                                char loaderKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                int classIndex = 732 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class owner = (Class) ReflectionCache.loadClass(loaderKey, classIndex,
                                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                        + 43);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = owner.getMethod(methodName, types);
                                methods.put(169902668, method);
                            }
                            newLeft = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        // Once the left half is replaced, the sum steps down and the next round
                        // starts from the updated pair.
                        block[0] = newLeft;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // cursor.position still points at the block's first char here, because the
                    // advance call comes after the write.
                    int blockStart = cursor.position;
                    output[blockStart] = block[0];
                    output[blockStart + 1] = block[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map methods = ReflectionCache.methods;
                        Object method = methods.get(-513506051);
                        if (method == null) {
                            char loaderKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                            int classIndex = 234 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.loadClass(loaderKey, classIndex,
                                    45 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            methods.put(-513506051, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue blocks;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                    break;
                }
                // A wrapped failure's cause is thrown when present, otherwise the failure itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Keeps the first length chars, for example 8 decoded chars with length 7 give a
            // 7-char name; a length larger than the output throws StringIndexOutOfBoundsException.
            result[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Writes 1 - 3 * lengthSeed bytes, starting from value and subtracting successive stringTable
     * bytes. lengthSeed -1 gives 4 bytes with last 3, while the calls here pass 0, which gives one
     * byte and no table read.
     */
    private static void decodeName(int valueSeed, short lengthSeed, byte indexSeed, Object[] result) {
        int value = 101 - valueSeed * 3;
        int index = 4 - indexSeed * 3;
        int scaledLength = lengthSeed * 3;
        byte[] table = stringTable;
        byte[] bytes = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int position = -1;
        // With no table, the start value becomes index - last and index moves on by one; only a
        // one-byte result avoids reading the table.
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            value = index + -last;
            index = nextIndex;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value += -delta;
        }
    }

    static void initStringTable() {
        // Must run before decodeName; the static initializer calls it first.
        stringTable = new byte[]{};
        stringTableSeed = 133;
    }

    /**
     * Throws any Throwable unchecked through erasure; it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
