/*
 * Builds PayloadValue objects through a ValueBuilder. buildPayload adds the handler's ErrorHandler
 * field under a decoded key, hands a callback wrapping that builder to the target, then builds.
 * appendToken, reached through access$800, adds a source token under another decoded key. Keys are
 * produced by decode, which reads a static char table and passes characters through static methods
 * found by reflection. Their names come from decodeName over a static byte table, and the methods
 * are cached by int key in ReflectionCache. The static initializer must finish before any
 * decoding, since initTables fills the byte table and cipherTable is assigned last.
 */
package app.tango.shield;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class HandlerPayloadFactory {
    /**
     * nameTable is the byte source decodeName subtracts from; initTables sets it together with
     * nameSeed.
     */
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    /**
     * decodeCounter and decodeState are stepped modulo 128 inside decode. The package-visible
     * flowCounter and flowState are stepped by buildPayload, access$800 and appendToken.
     */
    private static int decodeCounter;
    private static int decodeState;
    static int flowCounter;
    static int flowState;
    private static char[] cipherTable;

    static {
        // initTables runs first in the initializer, before the counters and cipherTable are
        // assigned.
        initTables();
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        cipherTable = new char[]{};
    }

    public static PayloadValue buildPayload(com.welrorel.protection.model.removeErrorHandler handler,
            com.welrorel.protection.model.lambdaprotection1 target) {
        Object[] buildArgs = new Object[1];
        Object[] appendArgs = new Object[3];
        // The new builder is kept and also placed in appendArgs[0] in the same expression, for the
        // append call below.
        ValueBuilder builder = (ValueBuilder) (appendArgs[0] = (ValueBuilder) ValueBuilder.dispatch(new Object[0],
                1152804874, -1152804865, (int) System.currentTimeMillis()));
        int[] params = {};
        Object[] nameOut = new Object[1];
        // decode writes its result into nameOut[0] instead of returning it. intern then gives the
        // canonical instance of the key string.
        decode(false, params, "",
                nameOut);
        appendArgs[1] = ((String) nameOut[0]).intern();
        appendArgs[2] = handler.ErrorHandler;
        // The key and handler value are added with the 1273198482 pair, which appendToken also
        // uses for its token.
        ValueBuilder withHandler = (ValueBuilder) ValueBuilder.dispatch(appendArgs, 1273198482, -1273198481,
                System.identityHashCode(builder));
        buildArgs[0] = withHandler;
        // The target receives a callback wrapping withHandler before the build below runs. That
        // build reads withHandler only after ErrorHandler returns.
        target.Protection.ErrorHandler(new ValueBuilderCallback(withHandler));
        PayloadValue result = (PayloadValue) ValueBuilder.dispatch(buildArgs, 1500856694, -1500856688,
                System.identityHashCode(withHandler));
        // This sets flowCounter to (flowState + 85) % 128.
        int state = flowState + 85;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            int fault = 57 / 0;
        }
        return result;
    }

    static void access$800(ValueBuilder builder, com.welrorel.protection.model.accept source) {
        // appendToken overwrites flowState on its first line, and this method then sets
        // flowCounter to (flowState + 17) % 128 after appendToken's own write.
        flowState = (flowCounter + 15) % 128;
        appendToken(builder, source);
        flowCounter = (flowState + 17) % 128;
    }

    // Decodes a string from the cipher table: params hold start, count, delta and rotation.
    private static void decode(boolean reverse, int[] params, String mask, Object[] out) {
        // The steps run in a fixed order: map the whole table, cut out count characters at start,
        // chain through the mask, rotate, reverse, then subtract delta. Any step whose parameter
        // is off, null or false is skipped.
        try {
            decodeState = (decodeCounter + 85) % 128;
            // A null mask skips the chaining step. Otherwise each mask byte selects which of two
            // combining methods handles that position.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            DecodeCursor cursor = new DecodeCursor();
            int start = params[0];
            int count = params[1];
            int delta = params[2];
            int rotation = params[3];
            // Each char of cipherTable is mapped through a reflective method into a new array; the
            // static table itself is not changed.
            char[] table = HandlerPayloadFactory.cipherTable;
            Throwable error;
            decoded: {
                if (table != null) {
                    int length = table.length;
                    char[] chars = new char[length];
                    for (int index = 0; index < length; index++) {
                        char entry = table[index];
                        char value;
                        try {
                            Object[] invokeArgs = {(int) entry};
                            Map cache = ReflectionCache.methods;
                            // Methods are cached in ReflectionCache.methods under fixed int keys,
                            // so each class is loaded and each getMethod is done once per key.
                            // Later decodes reuse the cached method.
                            Object method = cache.get(-1673136124);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (7846
                                        - (ViewConfiguration.getJumpTapTimeout() >> 16)), Color.alpha(0) + 39,
                                        ImageFormat.getBitsPerPixel(0) + 48)).getMethod("", int.class);
                                cache.put(-1673136124, method);
                            }
                            // invoke with a null receiver calls a static method, and the boxed
                            // result is cast to Character.
                            value = (Character) ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable failure) {
                            // Breaking out of the labeled block skips the result and goes to the
                            // rethrow logic after it.
                            error = failure;
                            break decoded;
                        }
                        chars[index] = value;
                    }
                    table = chars;
                }
                char[] chars = new char[count];
                // If start plus count exceeds the table length, arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(table, start, chars, 0, count);
                if (maskBytes != null) {
                    char[] buffer = new char[count];
                    cursor.index = 0;
                    // previous starts as '\0' and then holds each produced char, so every output
                    // depends on its input and on the output before it.
                    char previous = '\0';
                    while (true) {
                        int index = cursor.index;
                        if (index >= count) {
                            chars = buffer;
                            break;
                        }
                        // When the mask byte is 1 the first combining method is used; otherwise
                        // the second is used. Both take the current and previous chars.
                        if (maskBytes[index] == 1) {
                            char current = chars[index];
                            char value;
                            try {
                                Object[] invokeArgs = new Object[2];
                                invokeArgs[1] = (int) previous;
                                invokeArgs[0] = (int) current;
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(932019198);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) View.getDefaultSize(0, 0),
                                            View.MeasureSpec.getMode(0) + 732,
                                            43 - android.os.Process.getGidForName(""));
                                    // The method name is built by decodeName from nameTable bytes,
                                    // with keys derived from nameTable[2].
                                    byte base = nameTable[2];
                                    byte nameKey = (byte) (base + 1);
                                    Object[] nameOut = new Object[1];
                                    decodeName(nameKey, (byte) (nameKey | 0x34), (byte) (base + 1), nameOut);
                                    String methodName = (String) nameOut[0];
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = owner.getMethod(methodName, paramTypes);
                                    cache.put(932019198, method);
                                }
                                value = (Character) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable failure) {
                                error = failure;
                                break decoded;
                            }
                            buffer[index] = value;
                            decodeState = (decodeCounter + 39) % 128;
                        } else {
                            char current = chars[index];
                            char value;
                            try {
                                Object[] invokeArgs = new Object[2];
                                invokeArgs[1] = (int) previous;
                                invokeArgs[0] = (int) current;
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(-1154339869);
                                if (method == null) {
                                    char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                                    int classIndex = ImageFormat.getBitsPerPixel(0) + 973;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class owner = (Class) ReflectionCache.loadClass(classKey, classIndex,
                                            32
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                    byte base = (byte) (nameTable[2] + 1);
                                    byte nameKey = (byte) base;
                                    Object[] nameOut = new Object[1];
                                    decodeName(base, nameKey, (byte) nameKey, nameOut);
                                    String methodName = (String) nameOut[0];
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = owner.getMethod(methodName, paramTypes);
                                    cache.put(-1154339869, method);
                                }
                                value = (Character) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable failure) {
                                error = failure;
                                break decoded;
                            }
                            buffer[index] = value;
                        }
                        // Nothing else in this loop changes cursor.index, so the loop advances
                        // only through the reflective call below, which receives the cursor in
                        // both arguments.
                        previous = buffer[cursor.index];
                        try {
                            Object[] invokeArgs = new Object[2];
                            invokeArgs[1] = cursor;
                            invokeArgs[0] = cursor;
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(1388631767);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class owner = (Class) ReflectionCache.loadClass((char) (complexToFloat > 0.0F ? 1
                                        : complexToFloat == 0.0F ? 0 : -1), TextUtils.lastIndexOf("", '0', 0, 0) + 2423,
                                        33 - TextUtils.getTrimmedLength(""));
                                byte base = nameTable[2];
                                byte nameKey = (byte) (base + 1);
                                Object[] nameOut = new Object[1];
                                decodeName(nameKey, (byte) (nameKey | 0x37), (byte) (base + 1), nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(1388631767, method);
                            }
                            ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable failure) {
                            error = failure;
                            break decoded;
                        }
                    }
                }
                // This rotates left by rotation. Example: count 5, rotation 2 gives split 3, so
                // "ab" is copied to positions 3..4 and "cde" to 0..2, turning "abcde" into
                // "cdeab". A rotation larger than count makes split negative and arraycopy throws.
                if (rotation > 0) {
                    decodeState = (decodeCounter + 53) % 128;
                    char[] buffer = new char[count];
                    System.arraycopy(chars, 0, buffer, 0, count);
                    int split = count - rotation;
                    System.arraycopy(buffer, 0, chars, split, rotation);
                    System.arraycopy(buffer, rotation, chars, 0, split);
                }
                // Reversal runs after rotation, so swapping the two blocks would change the
                // output. Example: "cdeab" becomes "baedc".
                if (reverse) {
                    decodeCounter = (decodeState + 47) % 128;
                    char[] buffer = new char[count];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        if (index >= count) {
                            break;
                        }
                        buffer[index] = chars[count - index - 1];
                        index++;
                        cursor.index = index;
                        decodeState = (decodeCounter + 25) % 128;
                    }
                    chars = buffer;
                }
                // This subtracts params[2] from every char, for example 'd' with delta 3 becomes
                // 'a'. A delta of zero or below leaves the chars unchanged.
                if (delta > 0) {
                    int index = 0;
                    while (true) {
                        cursor.index = index;
                        index = cursor.index;
                        if (index >= count) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // Rethrowing the cause surfaces the original exception, and a throwable with no cause
            // is rethrown as it is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Checked exceptions, such as UnsupportedEncodingException from getBytes or reflective
            // exceptions, leave decode undeclared. The rethrows above also pass through here
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the name table.
    private static void decodeName(short start, int base, byte count, Object[] out) {
        // The output has count * 4 + 1 bytes. The first byte is base + 67, and each following byte
        // is the previous one minus table[position], with position starting at 4 - 2 * start.
        // Example: start 1, base 0, count 1 gives 5 bytes, beginning with 67 and reading table[2]
        // through table[5].
        byte[] table = nameTable;
        int position = 4 - start * 2;
        int last = count * 4;
        int value = base + 67;
        byte[] bytes = new byte[last + 1];
        int index;
        // With no table the starting value is position - last instead of base + 67, and position
        // starts one further on.
        if (table == null) {
            index = 0;
            value = position + -last;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // String(byte[], int hibyte) sets each char to (hibyte << 8) | (b & 0xff). With
                // hibyte 0 each byte becomes one char from 0 to 255, with no charset involved.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -table[position];
            position++;
        }
    }

    static void initTables() {
        nameTable = new byte[]{};
        nameSeed = 37;
    }

    static void appendToken(ValueBuilder builder, com.welrorel.protection.model.accept source) {
        // This sets flowState to (flowCounter + 91) % 128. The token is then added under a freshly
        // decoded key with the same append pair buildPayload uses.
        flowState = (flowCounter + 91) % 128;
        int[] params = {};
        Object[] appendArgs = new Object[3];
        appendArgs[0] = builder;
        Object[] nameOut = new Object[1];
        decode(false, params, "", nameOut);
        appendArgs[1] = ((String) nameOut[0]).intern();
        appendArgs[2] = source.getToken;
        ValueBuilder withToken = (ValueBuilder) ValueBuilder.dispatch(appendArgs, 1273198482, -1273198481,
                System.identityHashCode(builder));
        // This sets flowCounter to (flowState + 97) % 128.
        int state = flowState + 97;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            int fault = 1 / 0;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so thrown leaves unchanged and the method never returns
        // normally. The RuntimeException return type lets callers write throw sneakyThrow(...) so
        // the compiler treats that path as ended.
        throw (T) thrown;
    }
}
