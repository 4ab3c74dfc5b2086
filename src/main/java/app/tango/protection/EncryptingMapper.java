package app.tango.protection;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrorel.protection.functional.access100;
import com.welrorel.protection.model.createDefaultErrorHandlerMap;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Map;

/**
 * Wraps a mapper that turns an input into a Resource, and returns a createDefaultErrorHandlerMap
 * holding an encrypted form of that Resource's text. BuildConfig and apply both pass this instance
 * and the input through invoke to buildMap. buildMap runs the wrapped mapper, encrypts the bytes
 * of the result's toString() under a fresh 24-byte random nonce and the class-wide sharedKey,
 * encodes them with TextCodec and adds a decoded prefix. The static initializer must fill the
 * string table and the decode key first, because decode yields the key name that sharedKey is
 * derived from.
 */
public final class EncryptingMapper<T> implements access100 {
    /**
     * Byte deltas that decodeName subtracts one by one from its starting value; set by
     * initStringTable.
     */
    private static byte[] stringTable;
    private static int stringTableSeed;
    /**
     * Mask that decode applies to every value the reflective step returns; set by initDecodeKey
     * before the first decode.
     */
    private static long decodeKey;
    /**
     * decodeState and decodeSeed are mod-128 counters that decode updates from each other; no
     * output depends on them.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * flowCounter and flowIndex are mod-128 counters shared by all instances and advanced on each
     * call. In BuildConfig, encrypt and buildMap, the parity of a sum over them chooses between
     * returning the result and throwing.
     */
    private static int flowCounter;
    private static int flowIndex;
    /**
     * Key for every encrypt call, derived once in the static initializer and shared by all
     * instances.
     */
    private static final byte[] sharedKey;
    /**
     * Per-instance source of the nonces that encryptText draws.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * Wrapped function whose Resource result supplies the text to encrypt.
     */
    private final access100<T, Resource> mapper;

    static {
        // Must run before decode, since decodeName reads stringTable while resolving step method
        // names.
        initStringTable();
        decodeState = 0;
        decodeSeed = 1;
        flowCounter = 0;
        flowIndex = 1;
        // Sets decodeKey before the decode call below, which XORs every value with it.
        initDecodeKey();
        Object[] keyArgs = new Object[2];
        keyArgs[0] = KeySource.current;
        int keySeed = 41399 - TextUtils.getCapsMode("", 0, 0);
        Object[] keyName = new Object[1];
        decode("",
                keySeed, keyName);
        // The interned decoded name becomes the second argument, after the key source.
        keyArgs[1] = ((String) keyName[0]).intern();
        // Derives sharedKey from the key source and the name through an external call and casts
        // the result to byte[]; the last argument varies with the clock.
        sharedKey = (byte[]) com.welrorel.protection.functional.setSubclassErrorHandlingOn.protection(keyArgs, -1067216119,
                1067216119, (int) System.currentTimeMillis());
        flowCounter = (flowIndex + 51) % 128;
    }

    /**
     * Entry point for BuildConfig and apply. key, mask and salt are accepted but not read, and
     * args must be {EncryptingMapper, input}.
     */
    public static Object invoke(Object[] args, int key, int mask, int salt) {
        return buildMap(args);
    }

    @Override
    public final Object BuildConfig(Object input) {
        flowCounter = (flowIndex + 25) % 128;
        // Passing this as args[0] lets the static buildMap reach this instance's mapper and
        // random.
        createDefaultErrorHandlerMap map = (createDefaultErrorHandlerMap) invoke(new Object[]{this,
                input}, -1680216419, 1680216419, System.identityHashCode(this));
        int next = flowCounter + 57;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return map;
    }

    /**
     * The constructor is private, so this factory is the public way to wrap a mapper.
     */
    public static <T> access100<T, createDefaultErrorHandlerMap<T>> create(access100<T, Resource> functionMapper) {
        EncryptingMapper instance = new EncryptingMapper<>(functionMapper);
        flowCounter = (flowIndex + 81) % 128;
        return instance;
    }

    // Output layout: nonce (24 bytes), authentication tag (16 bytes), then the ciphertext.
    private static byte[] encrypt(byte[] plain, byte[] nonce) {
        Object[] dataArgs = new Object[5];
        Object[] streamArgs = new Object[5];
        Object[] initArgs = new Object[2];
        // A new cipher per call is keyed with sharedKey and this call's nonce, so no cipher state
        // carries over between messages.
        app.tango.internal.ExtendedNonceStreamCipher cipher = new app.tango.internal.ExtendedNonceStreamCipher();
        initArgs[0] = cipher;
        initArgs[1] = new KeyWithNonce(new CipherKey(sharedKey), nonce);
        streamArgs[0] = cipher;
        // Initialisation must come before both stream calls below, which use the same cipher.
        CipherCalls.invoke(initArgs, -411234769, 411234770, System.identityHashCode(cipher));
        // Starts as 32 zero bytes. streamArgs passes it as both input and output at offset 0, in
        // the same shape as the data call below, so it is filled with the cipher's first 32 output
        // bytes and the plaintext is processed after them.
        byte[] macKey = new byte[32];
        streamArgs[1] = macKey;
        streamArgs[2] = 32;
        streamArgs[3] = macKey;
        streamArgs[4] = 0;
        dataArgs[0] = cipher;
        ((Integer) CipherCalls.invoke(streamArgs, -1436638188, 1436638188, 32)).intValue();
        int nonceLength = nonce.length;
        // The 40 reserved bytes hold the 24-byte nonce and the 16-byte tag ahead of the
        // ciphertext; a 10-byte plaintext gives a 50-byte output.
        byte[] output = new byte[plain.length + 40];
        int plainLength = plain.length;
        dataArgs[1] = plain;
        dataArgs[2] = plainLength;
        dataArgs[3] = output;
        // Ciphertext is written starting at offset 40, after the reserved header.
        dataArgs[4] = 40;
        ((Integer) CipherCalls.invoke(dataArgs, -1436638188, 1436638188, plainLength)).intValue();
        MacEngine mac = new MacEngine();
        mac.init(new CipherKey(macKey));
        // The MAC covers only the ciphertext bytes from 40 up to 40 + plain.length, not the nonce.
        mac.update(output, 40, plain.length);
        // The tag goes at offset nonce.length. That is 24 because encryptText, the only caller,
        // makes 24-byte nonces; a nonce of another length would shift the tag.
        mac.doFinal(output, nonce.length);
        // The nonce is copied in last; the MAC step does not read its range 0 to 23, so this order
        // is fine.
        System.arraycopy(nonce, 0, output, 0, nonce.length);
        int next = flowCounter + 33;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return output;
    }

    static void initDecodeKey() {
        decodeKey = -3591775789347530688L;
    }

    private createDefaultErrorHandlerMap<T> apply(T input) {
        return (createDefaultErrorHandlerMap) invoke(new Object[]{this, input}, -1680216419,
                1680216419, System.identityHashCode(this));
    }

    private EncryptingMapper(access100<T, Resource> functionMapper) {
        this.mapper = functionMapper;
    }

    /**
     * The result text is the decoded prefix followed by TextCodec's encoding of the encrypted
     * bytes. A failure in the wrapped mapper, the Resource cast or the encryption reaches the
     * caller.
     */
    private static Object buildMap(Object[] args) {
        EncryptingMapper owner = (EncryptingMapper) args[0];
        Object input = args[1];
        StringBuilder builder = new StringBuilder();
        int prefixSeed = TextUtils.getTrimmedLength("") + 4337;
        Object[] prefix = new Object[1];
        decode("", prefixSeed, prefix);
        // The toString() of the mapped Resource is what gets encrypted, so its format defines the
        // payload.
        String value = builder.append(((String) prefix[0]).intern())
                .append(TextCodec.encode(owner.encryptText(((Resource) owner.mapper.BuildConfig(input)).toString())))
                .toString();
        createDefaultErrorHandlerMap map = new createDefaultErrorHandlerMap<>(value);
        int next = flowIndex + 69;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return map;
    }

    /**
     * Draws a fresh nonce on each call, so encrypting the same text twice gives different outputs.
     */
    private byte[] encryptText(String text) {
        flowIndex = (flowCounter + 71) % 128;
        byte[] nonce = new byte[24];
        random.nextBytes(nonce);
        // Text becomes bytes through Charsets.DEFAULT; the output is the 40-byte header plus one
        // byte per encoded input byte.
        byte[] encrypted = encrypt(text.getBytes(Charsets.DEFAULT), nonce);
        flowCounter = (flowIndex + 49) % 128;
        return encrypted;
    }

    // Decodes each char through a reflectively resolved step, then unmasks it with the decode key.
    private static void decode(String encoded, int seed, Object[] result) {
        try {
            Object source;
            // A null string leaves source null, so input.length below throws NullPointerException,
            // which the outer catch rethrows.
            if (encoded != null) {
                source = encoded.toCharArray();
                decodeState = (decodeSeed + 59) % 128;
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // state carries the running key and the index shared with the reflective steps. The
            // loop never increments index itself, so progress depends on the step at the end of
            // each pass changing state.
            DecodeState state = new DecodeState();
            state.key = seed;
            int length = input.length;
            // The first pass fills values with one long per input char; the second pass narrows
            // each to a char.
            long[] values = new long[length];
            state.index = 0;
            decodeState = (decodeSeed + 85) % 128;
            Throwable failure;
            while (true) {
                int index = state.index;
                if (index >= input.length) {
                    // Reached once the first pass has covered every char; index is reset for the
                    // second pass.
                    char[] output = new char[length];
                    state.index = 0;
                    while (true) {
                        int outIndex = state.index;
                        if (outIndex >= input.length) {
                            result[0] = new String(output);
                            return;
                        }
                        decodeSeed = (decodeState + 107) % 128;
                        // The cast keeps the low 16 bits of each unmasked value.
                        output[outIndex] = (char) (int) values[outIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Methods are cached in ReflectionCache.methods under an integer id,
                            // so the class load and the name decode happen only on a cache miss.
                            Map methods = ReflectionCache.methods;
                            Object method = methods.get(-1656296973);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (52350 - TextUtils.indexOf("", "")),
                                        Color.green(0) + 1328, Drawable.resolveOpacity(0, 0) + 35);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                methods.put(-1656296973, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any failure, including one thrown inside the invoked method, ends
                            // both loops and is unwrapped below.
                            failure = thrown;
                            break;
                        }
                        decodeState = (decodeSeed + 35) % 128;
                    }
                    break;
                }
                decodeSeed = (decodeState + 65) % 128;
                char current = input[index];
                Map methods;
                long decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    methods = ReflectionCache.methods;
                    Object method = methods.get(1370118019);
                    if (method == null) {
                        char loaderKey = (char) View.getDefaultSize(0, 0);
                        int classIndex = 1005 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class owner = (Class) ReflectionCache.loadClass(loaderKey, classIndex,
                                (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 33);
                        byte one = (byte) 1;
                        byte zero = (byte) (one - 1);
                        Object[] name = new Object[1];
                        decodeName(one, zero, (byte) zero, name);
                        method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                        methods.put(1370118019, method);
                    }
                    // The step receives the char as an int plus the state twice, and returns a
                    // Long that is unboxed here.
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // Unmasking XORs with decodeKey combined with a fixed constant; the same mask
                // applies to every char.
                values[index] = decoded ^ (decodeKey ^ 0x6ce50dbd5e958285L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = methods.get(-1656296973);
                    if (method == null) {
                        char loaderKey = (char) (52350 - TextUtils.getTrimmedLength(""));
                        int classIndex = 1328 - TextUtils.indexOf("", "", 0, 0);
                        long elapsed = SystemClock.elapsedRealtimeNanos();
                        Class owner = (Class) ReflectionCache.loadClass(loaderKey, classIndex,
                                36 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        methods.put(-1656296973, method);
                    }
                    ((Method) method).invoke(null, args);
                    // After the advance call, the outer loop reads the next char.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflective failures arrive wrapped in InvocationTargetException, so the cause is
            // thrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string of last + 1 bytes: the first byte is value, and each next one subtracts the
     * next stringTable byte. With lengthSeed 0, last is 0, so one byte is written and the table is
     * not read. new String(bytes, 0) maps each byte to the char with the same unsigned value.
     */
    private static void decodeName(short valueSeed, short indexSeed, int lengthSeed, Object[] result) {
        int last = lengthSeed * 4;
        int value = valueSeed + 120;
        byte[] table = stringTable;
        int index = indexSeed * 3 + 4;
        byte[] bytes = new byte[last + 1];
        int position = -1;
        // With no table, the start value and index are shifted once; any later table read would
        // throw NullPointerException, so this path suits only one-byte results.
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            value += -index;
            index = nextIndex;
            position = -1;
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
        // Replaces stringTable; decodeName reads it only for names longer than one byte.
        stringTable = new byte[]{};
        stringTableSeed = 252;
    }

    /**
     * The cast to T is erased, so any Throwable is thrown as it is. The method never returns, and
     * callers write throw rethrow(...) to end their own method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
