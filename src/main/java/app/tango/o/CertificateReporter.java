/*
 * Turns a request's certificates into a Report that holds one list of certificate-derived values
 * under a decoded key. buildReport maps each certificate through CertificateValuesFunction, which
 * calls invoke and then certificateValues. certificateValues reads the certificate's bytes through
 * a supplier that handles CertificateEncodingException, then applies BytesTransform and
 * ValueTransform. The mapped results become a ReportList, which is put into a ReportBuilder and
 * built. Key strings come from decodeString, which reads encodedChars and charKey and caches
 * reflected helper methods in ReflectionCache.methods. The static flowCounter and flowState fields
 * are shared by all methods and advanced modulo 128.
 */
package app.tango.o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Map;
import java.util.Objects;

public final class CertificateReporter {
    /**
     * Holds the deltas that decodeName adds up; initTables sets it during class initialisation.
     */
    private static byte[] nameTable = null;
    private static int nameBase = 0;
    /**
     * decodeState and decodeStep are only rewritten from each other, modulo 128, while
     * decodeString runs; they never feed into the decoded characters.
     */
    private static int decodeState;
    private static int decodeStep;
    /**
     * Shared counters that each method advances from the other, modulo 128; the parity of the sum
     * decides which branch putEntry takes.
     */
    static int flowCounter;
    static int flowState;
    /**
     * encodedChars is read by decodeString from its offset argument onward, and charKey is passed
     * with every character to the reflected mixing method.
     */
    private static char[] encodedChars;
    private static long charKey;

    static {
        initTables();
        decodeState = 0;
        decodeStep = 1;
        flowCounter = 0;
        flowState = 1;
        encodedChars = new char[]{};
        charKey = 1339024860396094575L;
    }

    /**
     * Builds the report in four steps: map the certificates to values, decode the key, wrap the
     * values in a ReportList, then put that list under the key and build. Each step is a
     * ReportBuilder or ReportListBuilder invoke call whose int arguments choose the operation.
     */
    public static Report buildReport(ReportRequest request) {
        Object[] buildArgs = new Object[1];
        Object[] putArgs = new Object[3];
        Object[] listArgs = new Object[1];
        Object[] addAllArgs = new Object[2];
        // Maps request.certificates with CertificateValuesFunction through
        // handleToken.BuildConfig, then passes the mapped Iterable to
        // addErrorHandler.ErrorHandler, which yields the values placed in the list.
        Iterable values = (Iterable) com.welrorel.protection.functional.addErrorHandler.ErrorHandler(new Object[]{(Iterable) com.welrorel.protection.functional.handleToken.BuildConfig(new Object[]{CertificateValuesFunction.INSTANCE,
                request.certificates}, 1389428971, -1389428970, (int) System.currentTimeMillis())}, -208189814, 208189816,
                (int) System.currentTimeMillis());
        ReportBuilder builder = (ReportBuilder) ReportBuilder.invoke(new Object[0], 1152804874, -1152804865,
                (int) System.currentTimeMillis());
        // These three expressions give decodeString its length, start offset in encodedChars and
        // seed; the decoded string is interned and used as the map key.
        int keyLength = 19 - TextUtils.indexOf("", "", 0);
        int keyOffset = ViewConfiguration.getScrollBarSize() >> 8;
        char keySeed = (char) (ExpandableListView.getPackedPositionGroup(0L) + 50907);
        Object[] keyOut = new Object[1];
        decodeString(keyLength, keyOffset, keySeed, keyOut);
        String key = ((String) keyOut[0]).intern();
        // The new list builder is also stored in addAllArgs[0], so that the next call gets both
        // the builder and the values.
        ReportListBuilder listBuilder = (ReportListBuilder) (addAllArgs[0] = (ReportListBuilder) ReportListBuilder.invoke(new Object[0],
                -1637905566, 1637905569, (int) System.currentTimeMillis()));
        addAllArgs[1] = values;
        // The filled builder goes into listArgs[0], where the following call turns it into the
        // ReportList placed in putArgs[2].
        ReportListBuilder filledList = (ReportListBuilder) (listArgs[0] = (ReportListBuilder) ReportListBuilder.invoke(addAllArgs,
                317207321, -317207313, System.identityHashCode(listBuilder)));
        // putArgs carries the builder, the key and the list in that order, which is the argument
        // layout the put call expects.
        putArgs[0] = builder;
        putArgs[1] = key;
        putArgs[2] = (ReportList) ReportListBuilder.invoke(listArgs, -405572363, 405572364,
                System.identityHashCode(filledList));
        ReportBuilder filled = (ReportBuilder) ReportBuilder.invoke(putArgs, 699564222, -699564215,
                System.identityHashCode(builder));
        buildArgs[0] = filled;
        Report report = (Report) ReportBuilder.invoke(buildArgs, 1500856694, -1500856688,
                System.identityHashCode(filled));
        int state = flowCounter + 47;
        flowState = state % 128;
        if (state % 2 == 0) {
            int trap = 96 / 0;
        }
        return report;
    }

    /**
     * Takes the same path as CertificateValuesFunction: it returns the Iterable of values for one
     * certificate through invoke.
     */
    static Iterable access$800(Certificate certificate) {
        return (Iterable) invoke(new Object[]{certificate}, 952690538, -952690538, (int) System.currentTimeMillis());
    }

    /**
     * Both branches decode a key and put value under it on builder, but they build decodeString's
     * arguments from different expressions. The parity of flowCounter + 55 chooses the branch. For
     * example, flowCounter 0 gives 55, which is odd, so the else branch runs and flowState becomes
     * 55.
     */
    static void putEntry(ReportBuilder builder, String value) {
        int state = flowCounter + 55;
        flowState = state % 128;
        Object result;
        if (state % 2 == 0) {
            int keyLength = Color.red(1) * 57;
            float maxVolume = AudioTrack.getMaxVolume();
            int keyOffset = 67 >> (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            float complexToFloat = TypedValue.complexToFloat(0);
            char keySeed = (char) ((complexToFloat > 1.0F ? 1 : complexToFloat == 1.0F ? 0 : -1) + 44847);
            Object[] putArgs = new Object[3];
            putArgs[0] = builder;
            Object[] keyOut = new Object[1];
            decodeString(keyLength, keyOffset, keySeed, keyOut);
            putArgs[1] = ((String) keyOut[0]).intern();
            putArgs[2] = value;
            result = ReportBuilder.invoke(putArgs, 1273198482, -1273198481, System.identityHashCode(builder));
        } else {
            int keyLength = 12 - Color.red(0);
            float maxVolume = AudioTrack.getMaxVolume();
            int keyOffset = 20 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            float complexToFloat = TypedValue.complexToFloat(0);
            char keySeed = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 44847);
            Object[] putArgs = new Object[3];
            putArgs[0] = builder;
            Object[] keyOut = new Object[1];
            decodeString(keyLength, keyOffset, keySeed, keyOut);
            putArgs[1] = ((String) keyOut[0]).intern();
            putArgs[2] = value;
            result = ReportBuilder.invoke(putArgs, 1273198482, -1273198481, System.identityHashCode(builder));
        }
        ReportBuilder updated = (ReportBuilder) result;
        flowState = (flowCounter + 67) % 128;
    }

    /**
     * Advances flowCounter from flowState before delegating to putEntry. For example, flowState 1
     * gives state 22, so flowCounter becomes 22 and parity becomes 0.
     */
    static void access$900(ReportBuilder builder, String value) {
        int state = flowState + 21;
        flowCounter = state % 128;
        int parity = state % 2;
        putEntry(builder, value);
        if (parity != 0) {
            throw null;
        }
        int nextState = flowCounter + 1;
        flowState = nextState % 128;
        if (nextState % 2 == 0) {
            throw null;
        }
    }

    /**
     * Reads only args[0] as a Certificate; selector, check and salt are not used. Around the call
     * to certificateValues, the counters are advanced modulo 128.
     */
    public static Object invoke(Object[] args, int selector, int check, int salt) {
        Certificate certificate = (Certificate) args[0];
        flowCounter = (flowState + 5) % 128;
        Iterable values = certificateValues(certificate);
        flowState = (flowCounter + 71) % 128;
        return values;
    }

    // Decodes a string from the encoded character table through reflectively loaded helpers.
    private static void decodeString(int length, int offset, char seed, Object[] out) {
        // The first pass fills one long for each position: it widens the encoded char with one
        // reflected method, then mixes it with the position, charKey and seed through a second
        // one. The second pass narrows each long to a char. Any Throwable breaks out of the loops
        // and is rethrown unchecked.
        try {
            LoopIndex index = new LoopIndex();
            long[] decoded = new long[length];
            // index.value changes only through the reflected increment call below, so both loops
            // move forward only when that call succeeds.
            index.value = 0;
            Throwable failure;
            while (true) {
                int position = index.value;
                if (position < length) {
                    decodeState = (decodeStep + 113) % 128;
                    char encoded = encodedChars[offset + position];
                    Map methods;
                    Long widened;
                    try {
                        Object[] widenArgs = {(int) encoded};
                        methods = ReflectionCache.methods;
                        // Reflected methods are cached in ReflectionCache.methods under fixed int
                        // keys. On a miss, the owning class comes from ReflectionCache.loadClass
                        // and the method is looked up by a name that decodeName builds; the result
                        // is stored so later characters skip the lookup.
                        Object method = methods.get(-392448378);
                        if (method == null) {
                            char classSeed = (char) View.MeasureSpec.getMode(0);
                            float minVolume = AudioTrack.getMinVolume();
                            Class owner = (Class) ReflectionCache.loadClass(classSeed,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 393,
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 30);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeName(first, second, (byte) second, nameOut);
                            method = owner.getMethod((String) nameOut[0], int.class);
                            methods.put(-392448378, method);
                        }
                        widened = (Long) ((Method) method).invoke(null, widenArgs);
                        widened.longValue();
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    long step = index.value;
                    long key = CertificateReporter.charKey;
                    long value;
                    try {
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) seed;
                        mixArgs[2] = key;
                        mixArgs[1] = step;
                        mixArgs[0] = widened;
                        Object method = methods.get(902625936);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16), 1004 - TextUtils.lastIndexOf("", '0', 0),
                                    TextUtils.getOffsetBefore("", 0) + 34);
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] nameOut = new Object[1];
                            decodeName(first, second, (byte) (second - 1), nameOut);
                            String name = (String) nameOut[0];
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            // The mixing method takes three longs and an int, matching mixArgs:
                            // widened char, position, charKey and seed.
                            method = owner.getMethod(name, types);
                            methods.put(902625936, method);
                        }
                        value = (Long) ((Method) method).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    decoded[position] = value;
                    try {
                        Object[] incrementArgs = new Object[2];
                        incrementArgs[1] = index;
                        incrementArgs[0] = index;
                        Object method = methods.get(-230890394);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (AndroidCharacter.getMirror('0') - 48),
                                    Color.red(0) + 203, View.combineMeasuredStates(0, 0) + 31))
                                    .getMethod("", Object.class, Object.class);
                            methods.put(-230890394, method);
                        }
                        ((Method) method).invoke(null, incrementArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    decodeState = (decodeStep + 51) % 128;
                    continue;
                }
                char[] chars = new char[length];
                index.value = 0;
                while (true) {
                    int charPosition = index.value;
                    if (charPosition >= length) {
                        // The result goes out through out[0] because the method returns nothing.
                        out[0] = new String(chars);
                        return;
                    }
                    decodeStep = (decodeState + 75) % 128;
                    // Narrowing keeps only the low 16 bits of each mixed long as the output
                    // character.
                    chars[charPosition] = (char) (int) decoded[charPosition];
                    try {
                        Object[] incrementArgs = new Object[2];
                        incrementArgs[1] = index;
                        incrementArgs[0] = index;
                        Map methods = ReflectionCache.methods;
                        Object method = methods.get(-230890394);
                        if (method == null) {
                            char classSeed = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                            int classIndex = 203 - TextUtils.indexOf("", "");
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.loadClass(classSeed, classIndex,
                                    32 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            methods.put(-230890394, method);
                        }
                        ((Method) method).invoke(null, incrementArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                }
                break;
            }
            // This point is reached only after a break from one of the catch blocks. Method.invoke
            // wraps a helper's own exception in InvocationTargetException, so the cause is thrown
            // when one is present and the caught Throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name from the byte table, each byte being the running sum of the table deltas.
    private static void decodeName(short start, short shift, int count, Object[] out) {
        // Reading starts at start * 3 + 4 and the output holds count * 3 + 1 bytes, beginning at
        // 104 - shift * 2. For example, start 1 begins reading the table at index 7.
        int index = start * 3 + 4;
        int last = count * 3;
        byte[] table = nameTable;
        int current = 104 - shift * 2;
        byte[] bytes = new byte[last + 1];
        int position;
        // When there is no table, the running value is raised by last and the read index moves one
        // step further before the loop begins.
        if (table == null) {
            position = 0;
            current += last;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) current;
            if (position == last) {
                // This String constructor sets each char's high byte from its second argument, so
                // a 0 gives each char the unsigned value of one byte.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            position++;
            current += delta;
            index++;
        }
    }

    /**
     * A null certificate fails at requireNonNull with a NullPointerException. Otherwise the
     * certificate's bytes are read through CertificateBytesSupplier inside a wrapper registered
     * for CertificateEncodingException, then BytesTransform and then ValueTransform are applied,
     * in that order.
     */
    private static Iterable certificateValues(Certificate certificate) {
        Objects.requireNonNull(certificate);
        Object[] supplierArgs = new Object[1];
        com.welrorel.protection.functional.isSubclassErrorHandlingOn values = ((com.welrorel.protection.functional.isSubclassErrorHandlingOn) com.welrorel.protection.functional.lambdahandleToken5.Protection(supplierArgs,
                -2025604832, 2025604834,
                System.identityHashCode(supplierArgs[0] = (com.welrorel.protection.functional.lambdahandleToken5) ((com.welrorel.protection.functional.lambdacreateDefaultErrorHandlerMap6) com.welrorel.protection.functional.lambdaprotection1.Protection(new Object[]{new CertificateBytesSupplier(certificate),
                CertificateEncodingException.class}, 552877009, -552877006, (int) System.currentTimeMillis()))
                .BuildConfig()))).protection(BytesTransform.INSTANCE)
                .protection(ValueTransform.INSTANCE);
        int state = flowCounter + 55;
        flowState = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return values;
    }

    /**
     * Called from the static initializer; calling it again resets nameTable and nameBase to the
     * same values.
     */
    static void initTables() {
        nameTable = new byte[]{};
        nameBase = 104;
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave callers that declare no throws
     * clause. The method never returns; its RuntimeException return type lets callers write throw
     * rethrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
