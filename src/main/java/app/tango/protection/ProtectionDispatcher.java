package app.tango.protection;

import com.welrorel.protection.functional.Protection;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the byte payloads for a receiver and its settings. Every handler is reached only through
 * dispatch. flowCounter and flowIndex are static, so all handlers on every thread read and write
 * the same two values. Many updates are plain additions written with bit identities: (a & b) + (a
 * | b), ((a | b) << 1) - (a ^ b) and a - ~b - 1 all equal a + b. The trailing % 128 keeps each
 * flow value within -127..127, because Java's % keeps the sign of the left operand.
 */
public final class ProtectionDispatcher implements com.welrorel.protection.functional.Source {
    // flowCounter and flowIndex only steer opaque branches; they carry no payload data.
    private static int flowCounter = 1;
    /**
     * Static fields initialize in order, so flowCounter is already 1 here. flowIndex has no
     * initializer and stays 0 until the static block runs.
     */
    private static final ProtectionDispatcher INSTANCE = new ProtectionDispatcher();
    /**
     * Passed to every slot encoder in case 13. It has zero length, so one instance can be shared.
     */
    private static final byte[] EMPTY_BYTES = new byte[0];
    private static int flowIndex;

    static {
        // From flowCounter = 1, next is 120, which is even. So the division below is not reached
        // while the class loads, and flowIndex starts at 120.
        int next = flowCounter + 119;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 62 / 0;
        }
    }

    private static Object encodeCollection(Object[] args) {
        Collection collection = (Collection) args[0];
        int next = flowCounter + 67;
        flowIndex = next % 128;
        byte[] bytes;
        if (next % 2 != 0) {
            bytes = (byte[]) ByteCodec.dispatch(new Object[]{(ArrayList) ListCollector.dispatch(new Object[]{(Iterable) com.welrorel.protection.functional.handleToken.BuildConfig(new Object[]{CollectionEncoder.MAPPER,
                    collection}, 264248174, -264248172, (int) System.currentTimeMillis())}, -838957771, 838957771,
                    (int) System.currentTimeMillis())}, -555120457, 555120457, (int) System.currentTimeMillis());
            // Reaching this line throws ArithmeticException. Both branches build the same bytes,
            // so the flow parity alone decides whether the call returns or throws.
            int trap = 22 / 0;
        } else {
            bytes = (byte[]) ByteCodec.dispatch(new Object[]{(ArrayList) ListCollector.dispatch(new Object[]{(Iterable) com.welrorel.protection.functional.handleToken.BuildConfig(new Object[]{CollectionEncoder.MAPPER,
                    collection}, 264248174, -264248172, (int) System.currentTimeMillis())}, -838957771, 838957771,
                    (int) System.currentTimeMillis())}, -555120457, 555120457, (int) System.currentTimeMillis());
        }
        return bytes;
    }

    private static Object encodeStringCase4(Object[] args) {
        String text = (String) args[0];
        int state = flowCounter;
        int common = state & 0x4b;
        int union = state ^ 0x4b | common;
        flowIndex = ((common & union) + (union | common)) % 128;
        byte[] bytes = text.getBytes(PayloadCharset.CHARSET);
        int after = flowCounter;
        int afterCommon = after & 0x1f;
        int afterSum = afterCommon - ~-(-(after ^ 0x1f | afterCommon)) - 1;
        flowIndex = afterSum % 128;
        if (afterSum % 2 != 0) {
            // throw null raises a NullPointerException, so the bytes are returned only when
            // afterSum is even.
            throw null;
        }
        return bytes;
    }

    private static Object encodeIterable(Object[] args) {
        Iterable iterable = (Iterable) args[0];
        int state = flowCounter;
        int next = ((state | 0x15) << 1) - (state ^ 0x15);
        flowIndex = next % 128;
        byte[] bytes;
        if (next % 2 != 0) {
            bytes = (byte[]) ByteCodec.dispatch(new Object[]{(Iterable) com.welrorel.protection.functional.handleToken.BuildConfig(new Object[]{IterableEncoder.MAPPER,
                    iterable}, 264248174, -264248172, (int) System.currentTimeMillis())}, -555120457, 555120457,
                    (int) System.currentTimeMillis());
            int trap = 4 / 0;
        } else {
            bytes = (byte[]) ByteCodec.dispatch(new Object[]{(Iterable) com.welrorel.protection.functional.handleToken.BuildConfig(new Object[]{IterableEncoder.MAPPER,
                    iterable}, 264248174, -264248172, (int) System.currentTimeMillis())}, -555120457, 555120457,
                    (int) System.currentTimeMillis());
        }
        int after = flowIndex + 53;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return bytes;
    }

    private static Object encodeStringCase6(Object[] args) {
        String text = (String) args[0];
        int state = flowIndex;
        flowCounter = (((state | 0x5c) << 1) - (state ^ 0x5c) - 1) % 128;
        byte[] bytes = text.getBytes(PayloadCharset.CHARSET);
        int after = flowCounter;
        int afterCommon = after & 0x19;
        int afterSum = ((after ^ 0x19 | afterCommon) << 1) - ~-((after | 0x19) & ~afterCommon) - 1;
        flowIndex = afterSum % 128;
        if (afterSum % 2 != 0) {
            int trap = 67 / 0;
        }
        return bytes;
    }

    private static Object encodeStringCase15(Object[] args) {
        String text = (String) args[0];
        flowCounter = (flowIndex + 95) % 128;
        byte[] bytes = text.getBytes(PayloadCharset.CHARSET);
        int after = flowIndex + 57;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            int trap = 24 / 0;
        }
        return bytes;
    }

    // Mixes the seed into the bytes in place.
    private static Object scrambleBytes(Object[] args) {
        // Works on the caller's array and returns that same array. For each position, a mixed
        // value is formed from the byte and the seed. The inner loop then adds the low byte of
        // mixed to one computed position and divides mixed by 4 until it reaches 0. An empty array
        // is returned unchanged.
        byte[] bytes = (byte[]) args[0];
        int seed = ((Number) args[1]).intValue();
        flowCounter = (flowIndex + 119) % 128;
        int index = 0;
        while (index < bytes.length) {
            int counter = flowCounter;
            // Positions are read in ascending order, after earlier passes may already have altered
            // them, so the result depends on this order.
            int unsigned = bytes[index] & 0xff;
            int seedTerm = seed * 51;
            int byteTerm = -(-(unsigned * -49));
            int linear = ((seedTerm | byteTerm) << 1) - (seedTerm ^ byteTerm);
            int notSeed = ~seed;
            int seedScaled = -~-(-(seed * -50));
            int partial = -2 - ~(((linear | seedScaled) << 1) - (seedScaled ^ linear));
            int invertedSeed = ~seed;
            int notByte = ~unsigned;
            int invertedByte = ~unsigned;
            int byteOrNot = unsigned | invertedByte;
            int byteMask = notByte & byteOrNot;
            int seedMask = invertedSeed & byteMask;
            int exclusive = (byteMask | invertedSeed) & ~seedMask;
            int combined = exclusive & seedMask | exclusive ^ seedMask;
            int combinedSeed = combined & seed;
            int combinedXor = (combined | seed) & ~combinedSeed;
            int notCombined = ~(combinedXor & combinedSeed | combinedXor ^ combinedSeed);
            int reducedByte = byteOrNot & notByte;
            int fullSeed = notSeed | seed;
            int seedComplement = ~seed & fullSeed;
            int mergedComplement = reducedByte & seedComplement | reducedByte ^ seedComplement;
            int mergedSeed = mergedComplement & seed;
            int mergedAll = (mergedComplement | seed) & ~mergedSeed | mergedSeed;
            int notMerged = (mergedAll | ~mergedAll) & ~mergedAll;
            int overlap = notCombined & notMerged;
            int difference = (notMerged | notCombined) & ~overlap;
            int correction = (difference & overlap | difference ^ overlap) * 50;
            int corrected = ((partial | correction) << 1) - (correction & ~partial | ~correction & partial);
            int andTerm = ~(invertedByte ^ invertedSeed | invertedByte & invertedSeed);
            int byteOnly = ~(notByte ^ seed | notByte & seed);
            int byteBits = andTerm & byteOnly | andTerm ^ byteOnly;
            int seedBits = invertedSeed & fullSeed;
            int noSeedBits = ~(seedBits & seed | seedBits ^ seed);
            int finalCorrection = (byteBits & noSeedBits | byteBits ^ noSeedBits) * 50;
            int mixed = ((corrected ^ finalCorrection | corrected & finalCorrection) << 1) - (finalCorrection & ~corrected | ~finalCorrection & corrected);
            flowIndex = ((counter & 0x31) + (counter | 0x31)) % 128;
            int step = 1;
            // Division by 4 truncates toward zero for negative values too, so the loop always
            // ends; an int needs at most 16 passes. For example, 1000 takes five passes: 1000,
            // 250, 62, 15, 3, then 0.
            while (mixed != 0) {
                int loopCounter = flowCounter;
                int loopIndex = ((loopCounter & 0x22) + (loopCounter | 0x22) - 1) % 128;
                flowIndex = loopIndex;
                int stepTerm = step * -129;
                int indexTerm = -(-(index * 131));
                int termCommon = stepTerm & indexTerm;
                int termSum = termCommon - ~(stepTerm ^ indexTerm | termCommon) - 1;
                int notIndex = ~index;
                int seedSpan = invertedSeed & fullSeed;
                int spanCommon = notIndex & seedSpan;
                int spanXor = (seedSpan | notIndex) & ~spanCommon;
                int spanAll = spanXor & spanCommon | spanXor ^ spanCommon;
                int notStep = ~step;
                int stepXor = ~spanAll & step | spanAll & notStep;
                int stepAnd = spanAll & step;
                int stepScaled = -(-(~(stepXor & stepAnd | stepXor ^ stepAnd) * 130));
                int scaledCommon = termSum & stepScaled;
                int indexStep = notIndex & notStep | ~notIndex & step | notIndex & step;
                int position = scaledCommon + (stepScaled ^ termSum | scaledCommon) + ((indexStep | ~indexStep) & ~indexStep) * -260;
                int notEither = ~(~step & (notStep | step) | index);
                int indexMask = ~index & (~index | index);
                int indexOrStep = indexMask & step | indexMask ^ step;
                int seedXor = indexOrStep & notSeed | ~indexOrStep & seed;
                int seedAnd = indexOrStep & seed;
                int seedAll = seedAnd & seedXor | seedXor ^ seedAnd;
                int notSeedAll = (seedAll | ~seedAll) & ~seedAll;
                int extraXor = notEither ^ notSeedAll;
                int extraAnd = notEither & notSeedAll;
                int extra = -~-(-((extraAnd & extraXor | extraXor ^ extraAnd) * 130));
                int target = ((position ^ extra) + ((extra & position) << 1) - 1) % bytes.length;
                byte current = bytes[target];
                int delta = -(-(byte) mixed);
                // This equals current + delta, and the byte cast wraps the sum modulo 256. For
                // example, current -56 (0xC8) plus 100 stores 44.
                bytes[target] = (byte) ((current ^ delta) + ((current & delta) << 1));
                mixed /= 4;
                int stepXorMask = step ^ 0xffffffa1;
                int stepShift = -(-((step & ~0x5e) << 1));
                int stepSum = (stepXorMask & stepShift) + (stepXorMask | stepShift);
                int stepCommon = stepSum & 0x60;
                int stepUnion = -(-(stepSum ^ 0x60 | stepCommon));
                step = (stepCommon ^ stepUnion) + ((stepCommon & stepUnion) << 1);
                int indexLow = loopIndex & 0x1f;
                int indexRest = ~indexLow & (loopIndex | 0x1f);
                int indexDouble = -(-(indexLow << 1));
                flowCounter = ((indexRest & indexDouble) + (indexDouble | indexRest)) % 128;
            }
            int nextCommon = index & 2;
            int nextUnion = -(-(index ^ 2 | nextCommon));
            int nextSum = (nextCommon & nextUnion) + (nextCommon | nextUnion);
            // These two steps add 2 and then subtract 1, so index advances by exactly one per
            // outer pass. (index & 2) + (index | 2) is index + 2, and ((~s | s) << 1) - ~s is s -
            // 1.
            index = ((~nextSum | nextSum) << 1) - ~nextSum;
            int state = flowIndex;
            int stateCommon = state & 0x45;
            flowCounter = (stateCommon + (state ^ 0x45 | stateCommon)) % 128;
        }
        int after = flowIndex;
        int afterCommon = after & 0x27;
        int afterUnion = -(-(after ^ 0x27 | afterCommon));
        int afterSum = (afterCommon & afterUnion) + (afterUnion | afterCommon);
        flowCounter = afterSum % 128;
        if (afterSum % 2 == 0) {
            int trap = 62 / 0;
        }
        return bytes;
    }

    private static Object encodeStringCase5(Object[] args) {
        String text = (String) args[0];
        int state = flowCounter;
        int next = (state & 0x41) + (state | 0x41);
        flowIndex = next % 128;
        if (next % 2 != 0) {
            text.getBytes(PayloadCharset.CHARSET);
            throw null;
        }
        byte[] bytes = text.getBytes(PayloadCharset.CHARSET);
        int after = flowCounter;
        int afterCommon = after & 0x4d;
        int afterUnion = -(-(after ^ 0x4d | afterCommon));
        int afterSum = ((afterCommon | afterUnion) << 1) - (afterUnion ^ afterCommon);
        flowIndex = afterSum % 128;
        if (afterSum % 2 != 0) {
            throw null;
        }
        return bytes;
    }

    /**
     * Reached from getToken with sum 9. args[0] holds the dispatcher, args[1] the receiver and
     * args[2] the settings. The casts below throw ClassCastException on a wrong type before any
     * payload work. The work is forwarded to case 13, since -1855510000 + 1855510013 = 13.
     */
    private static Object resolvePayload(Object[] args) {
        ProtectionDispatcher dispatcher = (ProtectionDispatcher) args[0];
        Object[] callArgs = new Object[2];
        Object receiver = args[1];
        Object settings = args[2];
        int state = flowIndex;
        int next = ((state | 0x4d) << 1) - (state ^ 0x4d);
        flowCounter = next % 128;
        int parity = next % 2;
        callArgs[0] = (com.welrorel.protection.model.lambdaprotection3) receiver;
        callArgs[1] = (com.welrorel.protection.model.setSubclassErrorHandlingOn) settings;
        // On this branch the payload is built, discarded, and then NullPointerException is thrown.
        if (parity == 0) {
            byte[] ignored = (byte[]) dispatch(callArgs, -1855510000, 1855510013, (int) System.currentTimeMillis());
            throw null;
        }
        return (byte[]) dispatch(callArgs, -1855510000, 1855510013, (int) System.currentTimeMillis());
    }

    /**
     * Returns the single INSTANCE created at class load, or throws when the parity is even.
     */
    private static Object instance(Object[] args) {
        int state = flowIndex;
        int next = (state & 0x59) + (state | 0x59);
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return INSTANCE;
    }

    /**
     * Serializes four strings in fixed order: the record's getToken, BuildConfig and ErrorHandler,
     * then the decimal text of its Protection value. Reordering them changes the bytes.
     */
    private static Object encodeValues(Object[] args) {
        Object[] serializeArgs = new Object[1];
        Object[] collectArgs = new Object[1];
        Object[] mapArgs = new Object[2];
        String[] fields = new String[4];
        com.welrorel.protection.model.values record = (com.welrorel.protection.model.values) args[0];
        flowIndex = (flowCounter + 89) % 128;
        ValuesEncoder mapper = ValuesEncoder.INSTANCE;
        fields[0] = record.getToken;
        fields[1] = record.BuildConfig;
        fields[2] = record.ErrorHandler;
        fields[3] = Integer.toString(record.Protection);
        mapArgs[0] = mapper;
        mapArgs[1] = fields;
        collectArgs[0] = (Iterable) com.welrorel.protection.functional.handleToken.BuildConfig(mapArgs, 1389428971, -1389428970,
                (int) System.currentTimeMillis());
        serializeArgs[0] = (ArrayList) ListCollector.dispatch(collectArgs, -838957771, 838957771, (int) System.currentTimeMillis());
        byte[] bytes = (byte[]) ByteCodec.dispatch(serializeArgs, -555120457, 555120457, (int) System.currentTimeMillis());
        int state = flowCounter;
        int next = (state ^ 0x3c) + ((state & 0x3c) << 1) - 1;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return bytes;
    }

    // Derives the scramble seed from the leading bytes and the settings' flags.
    private static Object computeSeed(Object[] args) {
        // Reads bytes[0], so an empty array throws ArrayIndexOutOfBoundsException. The leading
        // byte enters as a nibble pair, and the rest of the bytes enter through the mapped
        // iterator chain. Fourteen slots of token and config values are zipped with that chain and
        // folded by SeedReducer. The slot order is part of the result.
        int sign7 = 0;
        Object[] combineArgs = new Object[2];
        Object[] chainArgs = new Object[1];
        Object[] innerArgs = new Object[1];
        Object[] mapArgs = new Object[2];
        Object[] iterableArgs = new Object[1];
        Object[] sourceArgs = new Object[1];
        byte[] bytes = (byte[]) args[0];
        int sign12 = 1;
        com.welrorel.protection.model.blockingGetToken token = (com.welrorel.protection.model.blockingGetToken) args[1];
        com.welrorel.protection.model.BuildConfig config = (com.welrorel.protection.model.BuildConfig) args[2];
        byte head = bytes[0];
        sourceArgs[0] = bytes;
        iterableArgs[0] = (Iterable) ByteCodec.dispatch(sourceArgs, 1369525925, -1369525919,
                (int) System.currentTimeMillis());
        Iterator iterator = (Iterator) Protection.ErrorHandler(iterableArgs, -905271017, 905271018,
                (int) System.currentTimeMillis());
        mapArgs[0] = iterator;
        // Discards the iterator's first element; the head byte is fed separately as a nibble pair
        // below.
        iterator.next();
        mapArgs[1] = SeedStepMapper.MAPPER;
        innerArgs[0] = (Iterator) com.welrorel.protection.functional.internalFailureToken.Protection(mapArgs, -1376825526,
                1376825527, (int) System.currentTimeMillis());
        chainArgs[0] = (Iterator) com.welrorel.protection.functional.blockingGetToken.ErrorHandler(innerArgs, 187913362, -187913362,
                (int) System.currentTimeMillis());
        combineArgs[0] = (Iterator) com.welrorel.protection.functional.removeErrorHandler.getToken(chainArgs, -1348672615, 1348672615,
                (int) System.currentTimeMillis());
        // head is sign-extended before >>>, so a negative byte yields a large high part. For
        // example, (byte) 0xA5 = -91 gives 0x0FFFFFFA and 5, while 0x25 gives 2 and 5.
        combineArgs[1] = new NibblePair(head >>> 4, head & 0xf);
        Iterator bodyIterator = (Iterator) com.welrorel.protection.functional.internalFailureToken.Protection(combineArgs,
                -1376825526, 1376825527, (int) System.currentTimeMillis());
        Integer slot0 = token.getToken;
        Integer slot1 = token.protection;
        int sign2;
        // Each flag below becomes +1 when set and -1 when clear. The flow updates inside the
        // branches never touch the sign.
        if (!token.Protection) {
            flowIndex = (flowCounter + 25) % 128;
            sign2 = -1;
        } else {
            int state = flowIndex;
            int common = state & 0x67;
            int next = (((state | 0x67) & ~common) - ~-(-(common << 1)) - 1) % 128;
            flowCounter = next;
            int diff = next ^ 0x5d;
            int doubled = (next & 0x5d | diff) << 1;
            int negated = -diff;
            flowIndex = ((doubled ^ negated) + ((doubled & negated) << 1)) % 128;
            sign2 = 1;
        }
        Integer slot2 = sign2;
        int sign3;
        if (!config.firstFlag) {
            int state = flowCounter;
            flowIndex = ((state ^ 0x37) + ((state & 0x37) << 1)) % 128;
            sign3 = -1;
        } else {
            flowCounter = (flowIndex + 3) % 128;
            sign3 = 1;
        }
        Integer slot3 = sign3;
        int sign4;
        if (config.thirdFlag) {
            int state = flowIndex;
            int diff = state ^ 0x29;
            int doubled = -(-((state & 0x29) << 1));
            int next = ((diff ^ doubled) + ((doubled & diff) << 1)) % 128;
            flowCounter = next;
            int common = next & 0x45;
            flowIndex = (common - ~(next ^ 0x45 | common) - 1) % 128;
            sign4 = 1;
        } else {
            int state = flowCounter;
            int diff = state ^ 0x73;
            int doubled = (state & 0x73) << 1;
            flowIndex = ((diff ^ doubled) + ((doubled & diff) << 1)) % 128;
            sign4 = -1;
        }
        Integer slot4 = sign4;
        int sign5;
        if (!!config.fourthFlag) {
            int state = flowIndex;
            flowCounter = ((state & 0x7b) + (state | 0x7b)) % 128;
            sign5 = 1;
        } else {
            int state = flowIndex;
            flowCounter = ((state ^ 0x49) - ~-(-((state & 0x49) << 1)) - 1) % 128;
            sign5 = -1;
        }
        Integer slot5 = sign5;
        int sign6;
        if (!!token.BuildConfig) {
            int state = flowIndex;
            flowCounter = ((state & 0x6f) + (state | 0x6f)) % 128;
            sign6 = 1;
        } else {
            int state = flowIndex;
            int common = state & 0x35;
            int union = -(-(state ^ 0x35 | common));
            flowCounter = ((common & union) + (union | common)) % 128;
            sign6 = -1;
        }
        Integer slot6 = sign6;
        // slot7 can take three values. It is -1 when the flag is clear. When the flag is set, next
        // is flowCounter + 115, and slot7 is 1 if that is even and stays 0 if it is odd.
        if (token.ErrorHandler) {
            int next = -2 - ~(flowCounter + 116);
            flowIndex = next % 128;
            if (next % 2 == 0) {
                sign7 = 1;
            }
        } else {
            int state = flowCounter;
            flowIndex = ((state & 0x75) + (state | 0x75)) % 128;
            sign7 = -1;
        }
        Integer slot7 = sign7;
        int sign8;
        if (config.fifthFlag) {
            System.currentTimeMillis();
            System.currentTimeMillis();
            int state = flowIndex;
            flowCounter = (((state | 0x5f) << 1) - (state ^ 0x5f)) % 128;
            sign8 = 1;
        } else {
            int state = flowCounter;
            flowIndex = ((state ^ 0x29) + ((state & 0x29) << 1)) % 128;
            sign8 = -1;
        }
        Integer slot8 = sign8;
        int sign9;
        if (config.eighthFlag) {
            int state = flowIndex;
            int diff = state & ~0x6d | ~state & 0x6d;
            int doubled = -(-((state & 0x6d) << 1));
            int next = ((diff ^ doubled) + ((doubled & diff) << 1)) % 128;
            flowCounter = next;
            int common = next & 0x5d;
            int union = -(-(next ^ 0x5d | common));
            flowIndex = ((common ^ union) + ((common & union) << 1)) % 128;
            sign9 = 1;
        } else {
            int state = flowIndex;
            flowCounter = (((state | 0x68) << 1) - (state ^ 0x68) - 1) % 128;
            sign9 = -1;
        }
        Integer slot9 = sign9;
        int sign10;
        if (config.seventhFlag) {
            int next = (flowCounter + 11) % 128;
            flowIndex = next;
            int diff = next & ~0x1b | ~next & 0x1b;
            int doubled = -(-((next & 0x1b) << 1));
            flowCounter = ((diff & doubled) + (doubled | diff)) % 128;
            sign10 = 1;
        } else {
            System.currentTimeMillis();
            System.currentTimeMillis();
            sign10 = -1;
        }
        Integer slot10 = sign10;
        int sign11;
        if (!config.secondFlag) {
            sign11 = -1;
        } else {
            int state = flowCounter;
            int common = state & 0x49;
            int union = -(-(state ^ 0x49 | common));
            flowIndex = (((common | union) << 1) - (union ^ common)) % 128;
            sign11 = 1;
        }
        Integer slot11 = sign11;
        // sign12 starts at 1, and only this else branch lowers it to -1.
        if (config.sixthFlag) {
            flowIndex = (flowCounter + 91) % 128;
        } else {
            int state = flowCounter;
            int common = state & 0x5b;
            int union = state ^ 0x5b | common;
            flowIndex = (((common | union) << 1) - (union ^ common)) % 128;
            sign12 = -1;
        }
        Object[] reduceArgs = new Object[3];
        Object[] zipArgs = new Object[2];
        zipArgs[0] = bodyIterator;
        Integer[] slots = new Integer[14];
        slots[0] = slot0;
        slots[1] = slot1;
        Integer slot12 = sign12;
        // slot13 is taken from config as is instead of being mapped to +1 or -1.
        Integer slot13 = config.numericValue;
        slots[2] = slot2;
        slots[3] = slot3;
        slots[4] = slot4;
        slots[5] = slot5;
        slots[6] = slot6;
        slots[7] = slot7;
        slots[8] = slot8;
        slots[9] = slot9;
        slots[10] = slot10;
        slots[11] = slot11;
        slots[12] = slot12;
        slots[13] = slot13;
        zipArgs[1] = Arrays.asList(slots).iterator();
        reduceArgs[0] = (Iterator) com.welrorel.protection.functional.setContentView.getToken(zipArgs, -933897819, 933897823,
                (int) System.currentTimeMillis());
        // The reduction starts from this fixed value, so changing it changes every seed.
        reduceArgs[1] = 2015653483;
        reduceArgs[2] = SeedReducer.REDUCER;
        int seed = ((Integer) com.welrorel.protection.functional.ErrorHandler.BuildConfig(reduceArgs, 642030408, -642030408,
                (int) System.currentTimeMillis())).intValue();
        int after = flowIndex + 95;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return seed;
    }

    private static Object encodeStringCase17(Object[] args) {
        String text = (String) args[0];
        int state = flowCounter;
        int common = state & 0x5f;
        int next = common - ~-(-(state ^ 0x5f | common)) - 1;
        flowIndex = next % 128;
        byte[] bytes;
        if (next % 2 != 0) {
            bytes = text.getBytes(PayloadCharset.CHARSET);
            int trap = 96 / 0;
        } else {
            bytes = text.getBytes(PayloadCharset.CHARSET);
        }
        return bytes;
    }

    // Routes each call to the handler whose case equals first + second; noise does not change the choice.
    public static Object dispatch(Object[] args, int first, int second, int noise) {
        int notFirst = ~first;
        int notSecond = ~second;
        int notNoise = ~noise;
        int neither = ~(noise | first);
        Object result;
        // The switch value always equals first + second, and the noise argument cancels out. That
        // is why callers can pass a clock reading, an identity hash, the seed or a magnitude
        // there. For example, getInstance passes 1392606276 and -1392606269, which sum to 7. A new
        // caller must choose a pair whose sum names the wanted case. Any sum outside 1 to 23, such
        // as -737921588 + 737921588 = 0, falls through to the map encoder in default.
        switch (first * -519 + second * 521 + (~(second | noise) | ~(notFirst | notSecond | notNoise)) * 520 + (~(notSecond | notNoise) | neither) * -1040
                + (~(first | notSecond) | ~(notFirst | notNoise) | neither) * 520) {
            case 1:
                result = encodeReceiverName(args);
                break;
            case 2:
                result = encodeIterable(args);
                break;
            case 3:
                result = encodeCollection(args);
                break;
            case 4:
                result = encodeStringCase4(args);
                break;
            case 5:
                result = encodeStringCase5(args);
                break;
            case 6:
                result = encodeStringCase6(args);
                break;
            case 7:
                result = instance(args);
                break;
            case 8:
                {
                    String text = (String) args[0];
                    flowIndex = (-2 - ~(flowCounter + 80)) % 128;
                    result = text.getBytes(PayloadCharset.CHARSET);
                    int state = flowCounter;
                    int diff = state ^ 0x25;
                    int doubled = -(-((state & 0x25) << 1));
                    flowIndex = ((diff ^ doubled) + ((doubled & diff) << 1)) % 128;
                    break;
                }
            case 9:
                result = resolvePayload(args);
                break;
            case 10:
                {
                    Number number = (Long) args[0];
                    System.currentTimeMillis();
                    System.currentTimeMillis();
                    // Encodes the decimal text of the long, so -42L becomes the bytes of "-42" in
                    // PayloadCharset.CHARSET.
                    result = Long.toString(number.longValue()).getBytes(PayloadCharset.CHARSET);
                    int state = flowIndex;
                    int common = state & 0x37;
                    flowCounter = (((state | 0x37) & ~common) + (common << 1)) % 128;
                    break;
                }
            case 11:
                {
                    Number number = (Integer) args[0];
                    com.welrorel.protection.model.lambdahandleToken5 pair = (com.welrorel.protection.model.lambdahandleToken5) args[1];
                    int state = flowIndex;
                    int common = state & 0x49;
                    flowCounter = (((state | 0x49) & ~common) + (common << 1)) % 128;
                    // n - ~x - 1 equals n + x, so the result is number + pair.getToken *
                    // Protection. For example, 3 + 4 * 5 = 23. Overflow wraps as int arithmetic.
                    result = number.intValue()
                            - ~(((Integer) pair.getToken).intValue() * ((Integer) pair.Protection).intValue()) - 1;
                    int after = flowCounter;
                    int afterCommon = after & 0x15;
                    int afterUnion = after ^ 0x15 | afterCommon;
                    flowIndex = (((afterCommon | afterUnion) << 1) - (afterUnion ^ afterCommon)) % 128;
                    break;
                }
            case 12:
                {
                    String text = (String) args[0];
                    int state = flowIndex;
                    flowCounter = (((state | 0x79) << 1) - (state ^ 0x79)) % 128;
                    result = text.getBytes(PayloadCharset.CHARSET);
                    flowIndex = (flowCounter + 99) % 128;
                    break;
                }
            case 13:
                {
                    Object[] combineArgs = new Object[1];
                    byte[][] parts = new byte[16][];
                    Object[] scrambleArgs = new Object[2];
                    Object[] seedArgs = new Object[3];
                    // Builds the full payload from sixteen parts, where the array index is the
                    // slot number. The order of the parts is the payload layout, so moving a part
                    // changes the output.
                    com.welrorel.protection.model.Receiver receiver = (com.welrorel.protection.model.lambdaprotection3) args[0];
                    com.welrorel.protection.model.setSubclassErrorHandlingOn settings = (com.welrorel.protection.model.setSubclassErrorHandlingOn) args[1];
                    flowIndex = (flowCounter + 87) % 128;
                    com.welrorel.protection.model.blockingGetToken primary = settings.protection;
                    com.welrorel.protection.model.BuildConfig config = settings.Protection;
                    String name = receiver.ErrorHandler;
                    Charset charset = PayloadCharset.CHARSET;
                    // The same array object serves as the seed input and as the scramble target.
                    byte[] nameBytes = (byte[]) (seedArgs[0] = name.getBytes(charset));
                    seedArgs[1] = settings.protection;
                    seedArgs[2] = settings.Protection;
                    scrambleArgs[0] = nameBytes;
                    // The seed must be computed before the scramble call below, because
                    // scrambleBytes rewrites this array in place and the seed reads its leading
                    // byte. An empty name makes computeSeed throw ArrayIndexOutOfBoundsException
                    // at bytes[0].
                    int seed = ((Integer) dispatch(seedArgs, -1055379579, 1055379595, (int) System.currentTimeMillis()))
                            .intValue();
                    scrambleArgs[1] = seed;
                    // The seed rides in the noise position and does not affect routing: -902587654
                    // + 902587668 = 14.
                    parts[0] = (byte[]) dispatch(scrambleArgs, -902587654, 902587668, seed);
                    parts[1] = primary.createDefaultErrorHandlerMap.getBytes(charset);
                    parts[2] = (byte[]) ByteCodec.dispatch(new Object[]{primary.blockingGetToken.protection(Slot2Encoder.MAPPER)},
                            -555120457, 555120457, (int) System.currentTimeMillis());
                    com.welrorel.protection.functional.isSubclassErrorHandlingOn slot3Source = config.firstString.protection(Slot3Encoder.MAPPER);
                    byte[] empty = EMPTY_BYTES;
                    // parts[3] is stored at once. Parts 4 to 15 are computed into locals in slot
                    // order and stored together below.
                    parts[3] = (byte[]) com.welrorel.protection.functional.isSubclassErrorHandlingOn.BuildConfig(new Object[]{slot3Source,
                            empty}, 1571141316, -1571141315, System.identityHashCode(slot3Source));
                    com.welrorel.protection.functional.isSubclassErrorHandlingOn slot4Source = config.secondString.protection(Slot4Encoder.MAPPER);
                    byte[] slot4Bytes = (byte[]) com.welrorel.protection.functional.isSubclassErrorHandlingOn.BuildConfig(new Object[]{slot4Source,
                            empty}, 1571141316, -1571141315, System.identityHashCode(slot4Source));
                    byte[] slot5Bytes = primary.internalFailureToken.getBytes(charset);
                    com.welrorel.protection.functional.isSubclassErrorHandlingOn slot6Source = config.items.protection(Slot6Encoder.MAPPER);
                    byte[] slot6Bytes = (byte[]) com.welrorel.protection.functional.isSubclassErrorHandlingOn.BuildConfig(new Object[]{slot6Source,
                            empty}, 1571141316, -1571141315, System.identityHashCode(slot6Source));
                    com.welrorel.protection.functional.isSubclassErrorHandlingOn slot7Source = primary.addErrorHandler.protection(Slot7Encoder.MAPPER);
                    byte[] slot7Bytes = (byte[]) com.welrorel.protection.functional.isSubclassErrorHandlingOn.BuildConfig(new Object[]{slot7Source,
                            empty}, 1571141316, -1571141315, System.identityHashCode(slot7Source));
                    byte[] slot8Bytes = (byte[]) ByteCodec.dispatch(new Object[]{(Iterable) com.welrorel.protection.functional.handleToken.BuildConfig(new Object[]{Slot8Encoder.MAPPER,
                            primary.handleToken.values()}, 264248174, -264248172, (int) System.currentTimeMillis())},
                            -555120457, 555120457, (int) System.currentTimeMillis());
                    byte[] slot9Bytes = (byte[]) ByteCodec.dispatch(new Object[]{(ArrayList) ListCollector.dispatch(new Object[]{(Iterable) com.welrorel.protection.functional.handleToken.BuildConfig(new Object[]{Slot9Encoder.MAPPER,
                            config.configValues}, 1389428971, -1389428970,
                            (int) System.currentTimeMillis())}, -838957771, 838957771, (int) System.currentTimeMillis())},
                            -555120457, 555120457, (int) System.currentTimeMillis());
                    com.welrorel.protection.functional.isSubclassErrorHandlingOn slot10Source = config.optionalInt.protection(Slot10Encoder.MAPPER);
                    byte[] slot10Bytes = (byte[]) com.welrorel.protection.functional.isSubclassErrorHandlingOn.BuildConfig(new Object[]{slot10Source,
                            empty}, 1571141316, -1571141315, System.identityHashCode(slot10Source));
                    com.welrorel.protection.functional.isSubclassErrorHandlingOn slot11Source = config.thirdString.protection(Slot11Encoder.MAPPER);
                    byte[] slot11Bytes = (byte[]) com.welrorel.protection.functional.isSubclassErrorHandlingOn.BuildConfig(new Object[]{slot11Source,
                            empty}, 1571141316, -1571141315, System.identityHashCode(slot11Source));
                    com.welrorel.protection.functional.isSubclassErrorHandlingOn slot12Source = config.firstLong.protection(Slot12Encoder.MAPPER);
                    byte[] slot12Bytes = (byte[]) com.welrorel.protection.functional.isSubclassErrorHandlingOn.BuildConfig(new Object[]{slot12Source,
                            empty}, 1571141316, -1571141315, System.identityHashCode(slot12Source));
                    com.welrorel.protection.functional.isSubclassErrorHandlingOn slot13Source = config.secondLong.protection(Slot13Encoder.MAPPER);
                    byte[] slot13Bytes = (byte[]) com.welrorel.protection.functional.isSubclassErrorHandlingOn.BuildConfig(new Object[]{slot13Source,
                            empty}, 1571141316, -1571141315, System.identityHashCode(slot13Source));
                    com.welrorel.protection.functional.isSubclassErrorHandlingOn slot14Source = config.fourthString.protection(Slot14Encoder.MAPPER);
                    byte[] slot14Bytes = (byte[]) com.welrorel.protection.functional.isSubclassErrorHandlingOn.BuildConfig(new Object[]{slot14Source,
                            empty}, 1571141316, -1571141315, System.identityHashCode(slot14Source));
                    byte[] slot15Bytes = config.locale.toString().getBytes(charset);
                    parts[4] = slot4Bytes;
                    parts[5] = slot5Bytes;
                    parts[6] = slot6Bytes;
                    parts[7] = slot7Bytes;
                    parts[8] = slot8Bytes;
                    parts[9] = slot9Bytes;
                    parts[10] = slot10Bytes;
                    parts[11] = slot11Bytes;
                    parts[12] = slot12Bytes;
                    parts[13] = slot13Bytes;
                    parts[14] = slot14Bytes;
                    parts[15] = slot15Bytes;
                    combineArgs[0] = parts;
                    // All sixteen elements of parts are assigned by this point, so none is passed
                    // as null.
                    result = (byte[]) ByteCodec.dispatch(combineArgs, 56684133, -56684130,
                            (int) System.currentTimeMillis());
                    int state = flowIndex;
                    flowCounter = ((state ^ 0x59) + ((state & 0x59) << 1)) % 128;
                    break;
                }
            case 14:
                result = scrambleBytes(args);
                break;
            case 15:
                result = encodeStringCase15(args);
                break;
            case 16:
                result = computeSeed(args);
                break;
            case 17:
                result = encodeStringCase17(args);
                break;
            case 18:
                result = byteIterator(args);
                break;
            case 19:
                result = encodeValues(args);
                break;
            case 20:
                result = signedValue(args);
                break;
            case 21:
                {
                    String text = (String) args[0];
                    int state = flowIndex;
                    int common = state & 0x5d;
                    int union = state ^ 0x5d | common;
                    flowCounter = (((common | union) << 1) - (union ^ common)) % 128;
                    result = text.getBytes(PayloadCharset.CHARSET);
                    int after = flowIndex;
                    int afterCommon = after & 0x6f;
                    int afterUnion = after ^ 0x6f | afterCommon;
                    flowCounter = ((afterCommon & afterUnion) + (afterUnion | afterCommon)) % 128;
                    break;
                }
            case 22:
                result = encodeLongCase22(args);
                break;
            case 23:
                result = encodeInteger(args);
                break;
            default:
                {
                    // Reached for every sum outside 1 to 23, including 0 from access$1300 and
                    // mapBytes. Both branches encode map.protection and map.Protection through
                    // MapEncoder.
                    com.welrorel.protection.model.lambdacreateDefaultErrorHandlerMap6 map = (com.welrorel.protection.model.lambdacreateDefaultErrorHandlerMap6) args[0];
                    int state = flowCounter;
                    int common = state & 0x5d;
                    int union = -(-(state ^ 0x5d | common));
                    int next = (common ^ union) + ((union & common) << 1);
                    flowIndex = next % 128;
                    Object encoded;
                    if (next % 2 != 0) {
                        Object[] serializeArgs = new Object[1];
                        Object[] mapArgs = new Object[2];
                        mapArgs[0] = MapEncoder.MAPPER;
                        Object[] concatArgs = new Object[1];
                        Iterable[] sources = new Iterable[3];
                        sources[1] = map.protection;
                        sources[0] = map.Protection;
                        concatArgs[0] = sources;
                        mapArgs[1] = (Iterable) com.welrorel.protection.functional.addErrorHandler.ErrorHandler(concatArgs,
                                1506557182, -1506557181, (int) System.currentTimeMillis());
                        serializeArgs[0] = (Iterable) com.welrorel.protection.functional.handleToken.BuildConfig(mapArgs, 264248174,
                                -264248172, (int) System.currentTimeMillis());
                        encoded = ByteCodec.dispatch(serializeArgs, -555120457, 555120457, (int) System.currentTimeMillis());
                    } else {
                        encoded = ByteCodec.dispatch(new Object[]{(Iterable) com.welrorel.protection.functional.handleToken.BuildConfig(new Object[]{MapEncoder.MAPPER,
                                (Iterable) com.welrorel.protection.functional.addErrorHandler.ErrorHandler(new Object[]{new Iterable[]{map.protection,
                                map.Protection}}, 1506557182, -1506557181, (int) System.currentTimeMillis())},
                                264248174, -264248172, (int) System.currentTimeMillis())}, -555120457, 555120457,
                                (int) System.currentTimeMillis());
                    }
                    result = (byte[]) encoded;
                    break;
                }
        }
        return result;
    }

    /**
     * Returns sign * magnitude. The sign comes from flags.getToken, and flags.Protection
     * keeps magnitude when set or swaps in fallback when clear. For example, with magnitude 5 and
     * fallback 9, flags true with the flag clear gives 9, and flags false gives -9. Both Booleans
     * are unboxed, so a null throws NullPointerException. With sign -1, Integer.MIN_VALUE stays
     * Integer.MIN_VALUE.
     */
    private static Object signedValue(Object[] args) {
        int magnitude = ((Number) args[0]).intValue();
        int fallback = ((Number) args[1]).intValue();
        com.welrorel.protection.model.lambdahandleToken5 flags = (com.welrorel.protection.model.lambdahandleToken5) args[2];
        int state = flowIndex;
        int common = state & 0x55;
        int next = common + (state ^ 0x55 | common);
        flowCounter = next % 128;
        if (next % 2 == 0) {
            ((Boolean) flags.getToken).booleanValue();
            throw null;
        }
        int sign;
        if ((Boolean) flags.getToken) {
            int current = flowIndex;
            flowCounter = (((current | 0x5e) << 1) - (current ^ 0x5e) - 1) % 128;
            sign = 1;
        } else {
            int current = flowIndex;
            int currentCommon = current & 0x25;
            int currentUnion = current ^ 0x25 | currentCommon;
            flowCounter = (((currentCommon | currentUnion) << 1) - (currentUnion ^ currentCommon)) % 128;
            sign = -1;
        }
        if ((Boolean) flags.Protection) {
            int current = flowIndex;
            int currentSum = (current ^ 0x48) + ((current & 0x48) << 1) - 1;
            flowCounter = currentSum % 128;
            if (currentSum % 2 == 0) {
                int trap = 95 / 0;
            }
        } else {
            flowIndex = (flowCounter + 91) % 128;
            magnitude = fallback;
        }
        Integer value = sign * magnitude;
        int after = flowIndex;
        int afterSum = ((after | 0x5f) << 1) - (after ^ 0x5f);
        flowCounter = afterSum % 128;
        if (afterSum % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Case 18. args[0] is unboxed as a Byte, so a null throws NullPointerException.
     */
    private static Object byteIterator(Object[] args) {
        Object[] listArgs = new Object[1];
        Number number = (Byte) args[0];
        int state = flowCounter;
        int common = state & 0xb;
        int union = state | 0xb;
        int next = ((common | union) << 1) - (union ^ common);
        flowIndex = next % 128;
        int parity = next % 2;
        listArgs[0] = number.byteValue();
        if (parity != 0) {
            ((List) ByteCodec.dispatch(listArgs, -471250900, 471250901, (int) System.currentTimeMillis()))
                    .iterator();
            throw null;
        }
        return ((List) ByteCodec.dispatch(listArgs, -471250900, 471250901, (int) System.currentTimeMillis()))
                .iterator();
    }

    static byte[] access$800(Collection collection) {
        // 1026482343 + -1026482340 = 3, which routes to encodeCollection.
        return (byte[]) dispatch(new Object[]{collection}, 1026482343, -1026482340, (int) System.currentTimeMillis());
    }

    static byte[] access$900(Integer integer) {
        // 745621864 + -745621841 = 23, which routes to encodeInteger.
        return (byte[]) dispatch(new Object[]{integer}, 745621864, -745621841, (int) System.currentTimeMillis());
    }

    static byte[] access$1000(com.welrorel.protection.model.access000 access) {
        return (byte[]) dispatch(new Object[]{access}, -2071629156, 2071629157, (int) System.currentTimeMillis());
    }

    static byte[] access$1100(String text) {
        // 1331413355 + -1331413350 = 5, the same case as stringBytesCase5.
        return (byte[]) dispatch(new Object[]{text}, 1331413355, -1331413350, (int) System.currentTimeMillis());
    }

    static byte[] access$1200(String text) {
        return (byte[]) dispatch(new Object[]{text}, -1084233702, 1084233706, (int) System.currentTimeMillis());
    }

    static byte[] access$1300(com.welrorel.protection.model.lambdacreateDefaultErrorHandlerMap6 map) {
        return (byte[]) dispatch(new Object[]{map}, -737921588, 737921588, (int) System.currentTimeMillis());
    }

    private static byte[] stringBytesCase5(String text) {
        return (byte[]) dispatch(new Object[]{text}, 1331413355, -1331413350, (int) System.currentTimeMillis());
    }

    static byte[] access$1400(String text) {
        return (byte[]) dispatch(new Object[]{text}, 315319349, -315319341, (int) System.currentTimeMillis());
    }

    private static byte[] stringBytesCase21(String text) {
        return (byte[]) dispatch(new Object[]{text}, -1809683586, 1809683607, (int) System.currentTimeMillis());
    }

    private static byte[] stringBytesCase12(String text) {
        return (byte[]) dispatch(new Object[]{text}, 17704422, -17704410, (int) System.currentTimeMillis());
    }

    static Integer access$1500(Integer integer, com.welrorel.protection.model.lambdahandleToken5 pair) {
        // -61966612 + 61966623 = 11, the add-product case in dispatch.
        return (Integer) dispatch(new Object[]{integer, pair}, -61966612, 61966623, (int) System.currentTimeMillis());
    }

    static byte[] access$1600(Iterable iterable) {
        // 1358210621 + -1358210619 = 2, which routes to encodeIterable.
        return (byte[]) dispatch(new Object[]{iterable}, 1358210621, -1358210619, (int) System.currentTimeMillis());
    }

    static byte[] access$1700(String text) {
        // -1809683586 + 1809683607 = 21, the same case as stringBytesCase21.
        return (byte[]) dispatch(new Object[]{text}, -1809683586, 1809683607, (int) System.currentTimeMillis());
    }

    static Iterator access$1800(Byte value) {
        // -927020793 + 927020811 = 18, which routes to byteIterator.
        return (Iterator) dispatch(new Object[]{value}, -927020793, 927020811, (int) System.currentTimeMillis());
    }

    static byte[] access$1900(String text) {
        return (byte[]) dispatch(new Object[]{text}, -502260162, 502260179, (int) System.currentTimeMillis());
    }

    static byte[] access$2000(String text) {
        return (byte[]) dispatch(new Object[]{text}, 17704422, -17704410, (int) System.currentTimeMillis());
    }

    static byte[] access$2100(Long value) {
        // -2146707618 + 2146707628 = 10, the Long case written out in dispatch.
        return (byte[]) dispatch(new Object[]{value}, -2146707618, 2146707628, (int) System.currentTimeMillis());
    }

    static byte[] access$2200(Long value) {
        // 187803520 + -187803498 = 22, which routes to encodeLongCase22.
        return (byte[]) dispatch(new Object[]{value}, 187803520, -187803498, (int) System.currentTimeMillis());
    }

    private static byte[] stringBytesCase6(String text) {
        return (byte[]) dispatch(new Object[]{text}, 789173501, -789173495, (int) System.currentTimeMillis());
    }

    private static int seedOf(byte[] bytes, com.welrorel.protection.model.blockingGetToken token,
            com.welrorel.protection.model.BuildConfig config) {
        // -1055379579 + 1055379595 = 16, which routes to computeSeed. The array must be non-empty.
        return ((Integer) dispatch(new Object[]{bytes, token, config}, -1055379579, 1055379595,
                (int) System.currentTimeMillis())).intValue();
    }

    /**
     * The magnitude doubles as the noise argument, but routing still uses only -1793276566 +
     * 1793276586 = 20.
     */
    static Integer access$2300(int magnitude, int fallback, com.welrorel.protection.model.lambdahandleToken5 flags) {
        return (Integer) dispatch(new Object[]{Integer.valueOf(magnitude), Integer.valueOf(fallback), flags}, -1793276566,
                1793276586, magnitude);
    }

    private static byte[] mapBytes(com.welrorel.protection.model.lambdacreateDefaultErrorHandlerMap6 map) {
        return (byte[]) dispatch(new Object[]{map}, -737921588, 737921588, (int) System.currentTimeMillis());
    }

    static byte[] access$2400(com.welrorel.protection.model.values record) {
        // -280772145 + 280772164 = 19, which routes to encodeValues.
        return (byte[]) dispatch(new Object[]{record}, -280772145, 280772164, (int) System.currentTimeMillis());
    }

	// Default Factory Method
    public static com.welrorel.protection.functional.BuildConfig<com.welrorel.protection.model.lambdaprotection3, com.welrorel.protection.model.setSubclassErrorHandlingOn, byte[]> getInstance() {
        // -1392606276 is not used here; 1392606276 + -1392606269 = 7, which routes to instance().
        return (com.welrorel.protection.functional.BuildConfig) dispatch(new Object[0], 1392606276, -1392606269,
                (int) System.currentTimeMillis());
    }

    private static byte[] accessBytes(com.welrorel.protection.model.access000 access) {
        return (byte[]) dispatch(new Object[]{access}, -2071629156, 2071629157, (int) System.currentTimeMillis());
    }

    private static byte[] valuesBytes(com.welrorel.protection.model.values record) {
        return (byte[]) dispatch(new Object[]{record}, -280772145, 280772164, (int) System.currentTimeMillis());
    }

    static byte[] access$2500(String text) {
        return (byte[]) dispatch(new Object[]{text}, 789173501, -789173495, (int) System.currentTimeMillis());
    }

    private static byte[] collectionBytes(Collection collection) {
        return (byte[]) dispatch(new Object[]{collection}, 1026482343, -1026482340, (int) System.currentTimeMillis());
    }

    private static byte[] scramble(byte[] bytes, int seed) {
        // -902587654 + 902587668 = 14, which routes to scrambleBytes. The seed as noise changes
        // nothing.
        return (byte[]) dispatch(new Object[]{bytes, Integer.valueOf(seed)}, -902587654, 902587668, seed);
    }

    private static Integer signed(int magnitude, int fallback, com.welrorel.protection.model.lambdahandleToken5 flags) {
        return (Integer) dispatch(new Object[]{Integer.valueOf(magnitude), Integer.valueOf(fallback), flags}, -1793276566,
                1793276586, magnitude);
    }

    private static byte[] stringBytesCase17(String text) {
        return (byte[]) dispatch(new Object[]{text}, -502260162, 502260179, (int) System.currentTimeMillis());
    }

    private static byte[] longBytesCase22(Long value) {
        return (byte[]) dispatch(new Object[]{value}, 187803520, -187803498, (int) System.currentTimeMillis());
    }

    /**
     * 94378728 + -94378719 = 9, which routes to resolvePayload with this, receiver and settings in
     * that order.
     */
    @Override
    public final Object getToken(Object receiver, Object settings) {
        return dispatch(new Object[]{this, receiver, settings}, 94378728, -94378719, System.identityHashCode(this));
    }

    private static Iterator iteratorOf(Byte value) {
        return (Iterator) dispatch(new Object[]{value}, -927020793, 927020811, (int) System.currentTimeMillis());
    }

    private static Integer addProduct(Integer integer, com.welrorel.protection.model.lambdahandleToken5 pair) {
        return (Integer) dispatch(new Object[]{integer, pair}, -61966612, 61966623, (int) System.currentTimeMillis());
    }

    private static byte[] payloadOf(com.welrorel.protection.model.lambdaprotection3 receiver,
            com.welrorel.protection.model.setSubclassErrorHandlingOn settings) {
        return (byte[]) dispatch(new Object[]{receiver, settings}, -1855510000, 1855510013,
                (int) System.currentTimeMillis());
    }

    private static byte[] stringBytesCase15(String text) {
        return (byte[]) dispatch(new Object[]{text}, -1917778207, 1917778222, (int) System.currentTimeMillis());
    }

    private static byte[] stringBytesCase4(String text) {
        return (byte[]) dispatch(new Object[]{text}, -1084233702, 1084233706, (int) System.currentTimeMillis());
    }

    /**
     * Case 1. Encodes the receiver's ErrorHandler string; a null name throws NullPointerException
     * at getBytes.
     */
    private static Object encodeReceiverName(Object[] args) {
        com.welrorel.protection.model.Receiver receiver = (com.welrorel.protection.model.access000) args[0];
        int state = flowCounter;
        int common = state & 0x3b;
        int union = state | 0x3b;
        int next = (common ^ union) + ((union & common) << 1);
        flowIndex = next % 128;
        int parity = next % 2;
        String name = receiver.ErrorHandler;
        byte[] bytes;
        if (parity != 0) {
            bytes = name.getBytes(PayloadCharset.CHARSET);
            int trap = 38 / 0;
        } else {
            bytes = name.getBytes(PayloadCharset.CHARSET);
        }
        int after = flowIndex;
        int afterUnion = after | 0x3b;
        int afterDoubled = afterUnion << 1;
        int afterNegated = -(~(after & 0x3b) & afterUnion);
        flowCounter = ((afterDoubled & afterNegated) + (afterNegated | afterDoubled)) % 128;
        return bytes;
    }

    static byte[] access$2600(String text) {
        return (byte[]) dispatch(new Object[]{text}, -1917778207, 1917778222, (int) System.currentTimeMillis());
    }

    private static byte[] iterableBytes(Iterable iterable) {
        return (byte[]) dispatch(new Object[]{iterable}, 1358210621, -1358210619, (int) System.currentTimeMillis());
    }

    private static byte[] integerBytes(Integer integer) {
        return (byte[]) dispatch(new Object[]{integer}, 745621864, -745621841, (int) System.currentTimeMillis());
    }

    private static byte[] longBytesCase10(Long value) {
        return (byte[]) dispatch(new Object[]{value}, -2146707618, 2146707628, (int) System.currentTimeMillis());
    }

    /**
     * Case 22. The body matches case 10 except for the flow updates and the parity throw.
     */
    private static Object encodeLongCase22(Object[] args) {
        Number number = (Long) args[0];
        flowIndex = (flowCounter + 89) % 128;
        byte[] bytes = Long.toString(number.longValue()).getBytes(PayloadCharset.CHARSET);
        int state = flowIndex;
        int next = ((state ^ 0xb | state & 0xb) << 1) - (~state & 0xb | state & ~0xb);
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return bytes;
    }

    private static Object encodeInteger(Object[] args) {
        Number number = (Integer) args[0];
        int state = flowCounter;
        int common = state & 0x11;
        int next = ((state | 0x11) & ~common) + (common << 1);
        flowIndex = next % 128;
        int parity = next % 2;
        // Same decimal form for an int: -7 becomes "-7" before encoding.
        String text = Integer.toString(number.intValue());
        if (parity != 0) {
            text.getBytes(PayloadCharset.CHARSET);
            throw null;
        }
        byte[] bytes = text.getBytes(PayloadCharset.CHARSET);
        int after = flowIndex;
        int afterCommon = after & 0x1f;
        int afterUnion = after ^ 0x1f | afterCommon;
        flowCounter = ((afterCommon ^ afterUnion) + ((afterUnion & afterCommon) << 1)) % 128;
        return bytes;
    }

    private static byte[] stringBytesCase8(String text) {
        return (byte[]) dispatch(new Object[]{text}, 315319349, -315319341, (int) System.currentTimeMillis());
    }
}
