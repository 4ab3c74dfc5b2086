/*
 * Writes tokens into resources and reads them back, using entry names that are decoded at run time
 * instead of being held as literals. createResource and addFailureToken pass a ResourceBuilder
 * through ResourceBuilder.dispatch with fixed key pairs, and readResource looks the same names up
 * in a JsonObject. Each name comes from one of three small methods that feed platform-derived
 * arguments to decryptString. decryptString reads the static tables, calls helper methods found by
 * reflection and cached in ReflectionCache.methods, and builds the string one character at a time.
 * The static counters are shared by every caller.
 */
package app.tango.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class ResourceFactory {
    /**
     * Delta bytes read by decodeMethodName; initDecoderData sets them from the static initializer.
     */
    private static byte[] methodNameData = null;
    private static int methodNameSeed = 0;
    /**
     * Entries read backward from state.index when the length lookup does not return -1.
     */
    private static short[] shortTable;
    /**
     * decodeCounter and decodeState are advanced modulo 128 on each decoding branch and loop step.
     */
    private static int decodeCounter;
    private static int decodeState;
    static int callCounter;
    static int callState;
    /**
     * offsetKey, lengthKey and charKey are fixed in the static initializer. They feed the
     * reflective calls and index arithmetic of decryptString.
     */
    private static int offsetKey;
    private static int lengthKey;
    private static int charKey;
    /**
     * Set to an empty array below. decryptString takes its byte-table path only when the length
     * lookup returns -1.
     */
    private static byte[] byteTable;

    static {
        initDecoderData();
        decodeCounter = 0;
        decodeState = 1;
        callCounter = 0;
        callState = 1;
        offsetKey = 689014017;
        lengthKey = -339805995;
        charKey = -982629548;
        byteTable = new byte[]{};
    }

    /**
     * Forwards to addFailureToken, moving callCounter before the call and callState after it, both
     * modulo 128.
     */
    static void access$800(ResourceBuilder builder, com.welrorel.protection.model.internalFailureToken token) {
        callCounter = (callState + 125) % 128;
        addFailureToken(builder, token);
        callState = (callCounter + 119) % 128;
    }

    static void addFailureToken(ResourceBuilder builder, com.welrorel.protection.model.internalFailureToken token) {
        callState = (callCounter + 75) % 128;
        // The args follow the (builder, name, value) layout of createResource, and the key pair
        // matches its token step, so the failure token is written as one more named entry.
        Object[] args = new Object[3];
        args[0] = builder;
        args[1] = failureTokenName();
        args[2] = token.ErrorHandler;
        ResourceBuilder next = (ResourceBuilder) ResourceBuilder.dispatch(args, 1273198482, -1273198481,
                System.identityHashCode(builder));
        callCounter = (callState + 13) % 128;
    }

    private static String failureTokenName() {
        // Each of the five arguments mixes a constant with a platform value. decryptString fills
        // out[0], and intern returns a canonical instance, so repeated calls share one String.
        int lengthSeed = (android.os.Process.myTid() >> 22) - 47;
        byte xorKey = (byte) (-1 - TextUtils.indexOf("", '0', 0));
        int charSeed = -802208587 - Color.rgb(0, 0, 0);
        short shift = (short) (-5 - (ViewConfiguration.getEdgeSlop() >> 16));
        int offset = 1028686357 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] out;
        Object[] decoded = out = new Object[1];
        decryptString(lengthSeed, xorKey, charSeed, shift, offset, out);
        return ((String) decoded[0]).intern();
    }

    /**
     * Decodes the name of the token value entry, which both createResource and readResource use.
     */
    private static String tokenName() {
        int lengthSeed = (KeyEvent.getMaxKeyCode() >> 16) - 47;
        byte xorKey = (byte) (ViewConfiguration.getTapTimeout() >> 16);
        int charSeed = -785431355 + (ViewConfiguration.getJumpTapTimeout() >> 16);
        short shift = (short) (Color.rgb(0, 0, 0) + 16777306);
        int offset = 1028686342 - TextUtils.indexOf("", "", 0);
        Object[] out;
        Object[] decoded = out = new Object[1];
        decryptString(lengthSeed, xorKey, charSeed, shift, offset, out);
        return ((String) decoded[0]).intern();
    }

    /**
     * Decodes the name of the lifetime entry. The sign tests on the two timeouts turn each into
     * -1, 0 or 1 before it joins its constant.
     */
    private static String lifetimeName() {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int nextLengthSeed = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 48;
        byte nextXorKey = (byte) (KeyEvent.getMaxKeyCode() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int nextCharSeed = -785431369 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        short nextShift = (short) (121 - TextUtils.getCapsMode("", 0, 0));
        int nextOffset = KeyEvent.keyCodeFromString("") + 1028686347;
        Object[] nextOut;
        Object[] nextDecoded = nextOut = new Object[1];
        decryptString(nextLengthSeed, nextXorKey, nextCharSeed, nextShift, nextOffset, nextOut);
        return ((String) nextDecoded[0]).intern();
    }

    /**
     * Reads a token from an object that {@link #createResource} writes, under the same names: its
     * value, its lifetime and the failure token that may come with it.
     */
    public static com.welrorel.protection.model.Token readResource(app.tango.o.JsonObject resource) {
        // opt is used so that a missing failure token gives null. The token then gets
        // isSubclassErrorHandlingOn.Protection() instead of a wrapped failure token.
        Object failureToken = resource.opt(failureTokenName());
        // The lifetime is stored as a string and parsed here, so a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        return new com.welrorel.protection.model.Token(resource.getString(tokenName()),
                Integer.parseInt(resource.getString(lifetimeName())),
                failureToken == null ? com.welrorel.protection.functional.isSubclassErrorHandlingOn.Protection()
                        : com.welrorel.protection.functional.isSubclassErrorHandlingOn.protection(
                                new com.welrorel.protection.model.internalFailureToken(failureToken.toString())));
    }

    // Decodes an obfuscated string; the result is stored in out[0].
    private static void decryptString(int lengthSeed, byte xorKey, int charSeed, short shift, int offset, Object[] out) {
        // Any failure inside, including checked exceptions from reflection, leaves through rethrow
        // without being wrapped in another type.
        try {
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int lengthArg = lengthKey;
            Throwable error;
            // Each reflective failure breaks out of this labeled block to the unwrapping code
            // after it. The normal path writes out[0] and returns from inside the block.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthArg;
                    args[0] = lengthSeed;
                    Map map = ReflectionCache.methods;
                    // Method objects are cached in ReflectionCache.methods under int keys. On a
                    // miss, the class is loaded and the name decoded once, then stored, so later
                    // calls skip the lookup. The offset lookup below uses this same key with the
                    // same (int, int) signature.
                    Object method = map.get(1936816912);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) ((KeyEvent.getMaxKeyCode() >> 16) + 1912),
                                (ViewConfiguration.getTapTimeout() >> 16) + 619,
                                (byte) KeyEvent.getModifierMetaStateMask() + 30);
                        byte count = (byte) 0;
                        byte base = (byte) (count + 2);
                        Object[] name = new Object[1];
                        decodeMethodName(count, base, (byte) (base - 2), name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod(methodName, parameterTypes);
                        map.put(1936816912, method);
                    }
                    // The cached static method, called with (lengthSeed, lengthKey), returns the
                    // string length. A result of -1 switches to the byteTable path and sets
                    // fromTable to 1.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                int fromTable;
                if (length == -1) {
                    decodeState = (decodeCounter + 85) % 128;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    // Each table byte first goes through a second cached static method that takes
                    // one int and returns a Byte. The results go into a fresh array, so byteTable
                    // itself is left unchanged.
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decodedBytes = new byte[size];
                        for (int index = 0; index < size; index++) {
                            byte value = bytes[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Map map = ReflectionCache.methods;
                                Object method = map.get(-721454985);
                                if (method == null) {
                                    char classKey = (char) (TextUtils.indexOf("", "", 0, 0) + 41523);
                                    int classOffset = 2189 - ImageFormat.getBitsPerPixel(0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 32);
                                    byte count = (byte) 0;
                                    byte base = (byte) (count + 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(count, base, (byte) (base - 1), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    map.put(-721454985, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decodedBytes[index] = decodedValue;
                        }
                        bytes = decodedBytes;
                    }
                    // The offset lookup calls the same cached method as the length lookup, now
                    // with (offset, offsetKey). Its result indexes the byte table entry that holds
                    // the length.
                    if (bytes != null) {
                        decodeState = (decodeCounter + 37) % 128;
                        byte[] table = byteTable;
                        int offsetArg = offsetKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetArg;
                            args[0] = offset;
                            Map map = ReflectionCache.methods;
                            Object method = map.get(1936816912);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getWindowTouchSlop()
                                        >> 8) + 1912), 619 - (ViewConfiguration.getTouchSlop() >> 8),
                                        Color.blue(0) + 29);
                                byte count = (byte) 0;
                                byte base = (byte) (count + 2);
                                Object[] name = new Object[1];
                                decodeMethodName(count, base, (byte) (base - 2), name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = type.getMethod(methodName, parameterTypes);
                                map.put(1936816912, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x932caa59ebbef8fbL)
                                + (int) (lengthKey ^ 0x932caa59ebbef8fbL));
                    } else {
                        // Without a byte table, the length comes from shortTable at offset plus a
                        // term derived from offsetKey, XORed with the fixed long constant and
                        // adjusted by a term derived from lengthKey.
                        length = (short) ((short) (int) (shortTable[offset + (int) (offsetKey ^ 0x932caa59ebbef8fbL)]
                                ^ 0x932caa59ebbef8fbL) + (int) (lengthKey ^ 0x932caa59ebbef8fbL));
                    }
                }
                // A length of zero or less skips all decoding and yields an empty string.
                if (length > 0) {
                    decodeState = (decodeCounter + 125) % 128;
                    // state.index starts at the last entry of the string and moves back one per
                    // character. fromTable adds 1 on the byte path.
                    state.index = offset + length - 2 + (int) (offsetKey ^ 0x932caa59ebbef8fbL) + fromTable;
                    int charKey = ResourceFactory.charKey;
                    Object result;
                    try {
                        // The third cached method takes (state, charSeed, charKey, builder) and
                        // sets the first character in state.current. That character is then
                        // appended to the StringBuilder it returns.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = charSeed;
                        args[0] = state;
                        Map map = ReflectionCache.methods;
                        Object method = map.get(-250375555);
                        if (method == null) {
                            char classKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                            int classOffset = Drawable.resolveOpacity(0, 0) + 2105;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 42);
                            byte count = (byte) 0;
                            byte base = (byte) count;
                            Object[] name = new Object[1];
                            decodeMethodName(count, base, (byte) base, name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[4];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            parameterTypes[3] = Object.class;
                            method = type.getMethod(methodName, parameterTypes);
                            map.put(-250375555, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    // This XORed copy only decides useBytes; the loop reads byteTable directly.
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decodedBytes = new byte[size];
                        for (int index = 0; index < size; index++) {
                            decodedBytes[index] = (byte) (int) (bytes[index] ^ 0x932caa59ebbef8fbL);
                        }
                        bytes = decodedBytes;
                    }
                    int position;
                    int useBytes;
                    if (bytes != null) {
                        position = 1;
                        useBytes = 1;
                    } else {
                        position = 1;
                        useBytes = 0;
                    }
                    // Position 0 came from the reflective call, so the loop adds positions 1 to
                    // length - 1. For example, length 3 reads two entries, at state.index and then
                    // state.index - 1.
                    while (true) {
                        state.count = position;
                        if (state.count >= length) {
                            break;
                        }
                        int next = decodeState + 5;
                        decodeCounter = next % 128;
                        byte byteValue;
                        short shortValue;
                        if (next % 2 != 0) {
                            int trap = 42 / 0;
                            if (useBytes == 0) {
                                shortValue = (short) (int) (shortTable[state.index--] ^ 0x932caa59ebbef8fbL);
                                state.current = (char) (state.previous + ((short) (shortValue + shift) ^ xorKey));
                            } else {
                                byteValue = (byte) (int) (byteTable[state.index--] ^ 0x932caa59ebbef8fbL);
                                state.current = (char) (state.previous + ((byte) (byteValue + shift) ^ xorKey));
                            }
                        } else if (useBytes == 0) {
                            // Each character is the previous one plus the table entry, shifted by
                            // shift and XORed with xorKey. A wrong entry therefore changes every
                            // later character too.
                            shortValue = (short) (int) (shortTable[state.index--] ^ 0x932caa59ebbef8fbL);
                            state.current = (char) (state.previous + ((short) (shortValue + shift) ^ xorKey));
                        } else {
                            byteValue = (byte) (int) (byteTable[state.index--] ^ 0x932caa59ebbef8fbL);
                            state.current = (char) (state.previous + ((byte) (byteValue + shift) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        position = state.count + 1;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is thrown in place of the wrapper when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes the name of a reflectively called method; the result is stored in out[0].
    private static void decodeMethodName(int count, byte base, short start, Object[] out) {
        // Builds count * 4 + 1 bytes. The first is 110 - base, negated and offset by the start
        // index when data is null, and each later byte subtracts the next data byte from the
        // previous one. Every call site passes count 0, so only the first byte is written and data
        // is not read.
        int index = 4 - start * 2;
        byte[] data = methodNameData;
        int value = 110 - base;
        int length = count * 4 + 1;
        byte[] chars = new byte[length];
        int position;
        if (data == null) {
            value = -value + index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            chars[position] = (byte) value;
            if (next == length) {
                // String(byte[], int) with a high byte of 0 maps each byte to the char with the
                // same low eight bits.
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value = -delta + value;
            position = next;
        }
    }

    /**
     * Called from the static initializer, so methodNameData is non-null before decodeMethodName
     * runs.
     */
    static void initDecoderData() {
        methodNameData = new byte[]{};
        methodNameSeed = 200;
    }

    /**
     * The builder passes through four dispatch calls, each with its own key pair. The first
     * creates it from empty args, the next two each add a (name, value) entry, and the last turns
     * complete into a LoadedResource. Each later call passes the previous builder's
     * identityHashCode as the identity.
     */
    public static LoadedResource createResource(com.welrorel.protection.model.accept request) {
        Object[] buildArgs = new Object[1];
        Object[] secondArgs = new Object[3];
        Object[] firstArgs = new Object[3];
        ResourceBuilder builder = (ResourceBuilder) (firstArgs[0] = (ResourceBuilder) ResourceBuilder.dispatch(new Object[0],
                1152804874, -1152804865, (int) System.currentTimeMillis()));
        firstArgs[1] = tokenName();
        firstArgs[2] = request.getToken;
        ResourceBuilder withToken = (ResourceBuilder) (secondArgs[0] = (ResourceBuilder) ResourceBuilder.dispatch(firstArgs, 1273198482,
                -1273198481, System.identityHashCode(builder)));
        secondArgs[1] = lifetimeName();
        secondArgs[2] = request.protection;
        ResourceBuilder complete = (ResourceBuilder) ResourceBuilder.dispatch(secondArgs, 1402885135, -1402885131,
                System.identityHashCode(withToken));
        buildArgs[0] = complete;
        // The listener is registered with the finished builder before the LoadedResource is
        // produced.
        request.ErrorHandler.ErrorHandler(new BuilderListener(complete));
        LoadedResource resource = (LoadedResource) ResourceBuilder.dispatch(buildArgs, 1500856694, -1500856688,
                System.identityHashCode(complete));
        callCounter = (callState + 79) % 128;
        return resource;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
