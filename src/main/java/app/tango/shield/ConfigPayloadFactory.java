/*
 * Turns a BuildConfig into a PayloadNode, and also maps an Iterable of receivers to labels and
 * reads one receiver's label, all through one dispatch method that picks the work from its code
 * and offset arguments. The building route chains many dispatch calls: each call receives the
 * builder returned by the call before it and returns the next one. Eight config booleans first
 * become one FlagSet value. A separately built list node is attached next, then the strings,
 * numbers, encoded config values, locale and a lookup value, before the final build. The two
 * static counters, flowState and flowCounter, are shared by every route and updated without
 * synchronization.
 */
package app.tango.shield;

import java.util.Collections;

public final class ConfigPayloadFactory {
    /**
     * flowState and flowCounter start at 0 and 1 and are only ever set to a nonnegative sum taken
     * modulo 128, so both stay within 0..127. Each route reads one counter and writes the other.
     */
    private static int flowState;
    private static int flowCounter = 1;

    // The route is derived from code, offset and seed: 1 maps labels, 2 reads a label, anything else builds the payload.
    public static Object dispatch(Object[] args, int code, int offset, int seed) {
        int notOffset = ~offset;
        int mask = ~(seed | offset);
        // With a = code and b = offset, the two mask terms enter with -196 and +196 and cancel.
        // Since 392(a|b) equals 392a + 392(b & ~a), the sum reduces to a + b, so seed never
        // affects the route. Example: buildPayload passes 1783087104 and -1783087104, giving route
        // 0, which builds; mapLabels' pair sums to 1 and readLabel's pair sums to 2.
        int route = code * -391 + offset * -195 + (~(notOffset | code) | mask) * -196 + (offset | code) * 392 + (~(~code | notOffset) | mask) * 196;
        Object result;
        if (route != 1) {
            if (route != 2) {
                // Each array is filled just before its call, and slot 0 is usually set by an
                // assignment inside the previous call expression. Moving a step would hand the
                // next call an earlier builder, so the order of the steps below matters.
                Object[] finalBuildArgs = new Object[1];
                Object[] lookupArgs = new Object[2];
                Object[] protection0Args = new Object[2];
                Object[] protection4Args = new Object[2];
                Object[] protection2Args = new Object[2];
                Object[] protection1Args = new Object[2];
                Object[] setSubclassArgs = new Object[2];
                Object[] handleTokenArgs = new Object[2];
                Object[] encodedSubclassArgs = new Object[2];
                Object[] subclassArgs = new Object[1];
                Object[] removeHandlerArgs = new Object[2];
                Object[] errorMapArgs = new Object[2];
                Object[] failureTokenArgs = new Object[2];
                Object[] listNodeArgs = new Object[2];
                Object[] listBuildArgs = new Object[1];
                Object[] listArgs = new Object[2];
                Object[] filterArgs = new Object[2];
                Object[] flagsArgs = new Object[2];
                Object[] flagsBuildArgs = new Object[1];
                Object[] bit32Args = new Object[3];
                Object[] bit64Args = new Object[3];
                Object[] bit16Args = new Object[3];
                Object[] bit8Args = new Object[3];
                Object[] bit4Args = new Object[3];
                Object[] bit2Args = new Object[3];
                Object[] bit128Args = new Object[3];
                Object[] bit1Args = new Object[3];
                com.welrorel.protection.model.BuildConfig config = (com.welrorel.protection.model.BuildConfig) args[0];
                int state = flowState;
                // Because a + b equals 2(a|b) - (a^b), this is (flowState + 13) % 128. With
                // flowState 0 it sets flowCounter to 13.
                ConfigPayloadFactory.flowCounter = (((state | 0xd) << 1) - (state ^ 0xd)) % 128;
                // The lookup is fetched from config.setting up front but is only used at the very
                // end, as the last value added before the final build.
                com.welrorel.protection.functional.isSubclassErrorHandlingOn lookup = config.setting.protection(LookupKeys.primary);
                PayloadBuilder builder = (PayloadBuilder) PayloadBuilder.dispatch(new Object[0],
                        -1637905566, 1637905569, (int) System.currentTimeMillis());
                // FlagSet.dispatch creates an empty FlagSet.Builder. Each following call takes the
                // previous builder, one bit value and one config boolean, and passes that bit
                // again as the seed. The bits used are 1, 128, 2, 4, 8, 16, 64 and 32, so every
                // bit of a byte is used exactly once, in that order.
                bit1Args[0] = (FlagSet.Builder) FlagSet.dispatch(new Object[0],
                        46402878, -46402877, (int) System.currentTimeMillis());
                boolean flagBit1 = config.firstFlag;
                bit1Args[1] = 1;
                bit1Args[2] = flagBit1;
                bit128Args[0] = (FlagSet.Builder) FlagSet.Builder.dispatch(bit1Args,
                        -1653486525, 1653486526, 1);
                boolean flagBit128 = config.secondFlag;
                bit128Args[1] = 128;
                bit128Args[2] = flagBit128;
                bit2Args[0] = (FlagSet.Builder) FlagSet.Builder.dispatch(bit128Args,
                        -1653486525, 1653486526, 128);
                boolean flagBit2 = config.thirdFlag;
                bit2Args[1] = 2;
                bit2Args[2] = flagBit2;
                bit4Args[0] = (FlagSet.Builder) FlagSet.Builder.dispatch(bit2Args,
                        -1653486525, 1653486526, 2);
                boolean flagBit4 = config.fourthFlag;
                bit4Args[1] = 4;
                bit4Args[2] = flagBit4;
                bit8Args[0] = (FlagSet.Builder) FlagSet.Builder.dispatch(bit4Args,
                        -1653486525, 1653486526, 4);
                boolean flagBit8 = config.fifthFlag;
                bit8Args[1] = 8;
                bit8Args[2] = flagBit8;
                bit16Args[0] = (FlagSet.Builder) FlagSet.Builder.dispatch(bit8Args,
                        -1653486525, 1653486526, 8);
                boolean flagBit16 = config.sixthFlag;
                bit16Args[1] = 16;
                bit16Args[2] = flagBit16;
                bit64Args[0] = (FlagSet.Builder) FlagSet.Builder.dispatch(bit16Args,
                        -1653486525, 1653486526, 16);
                boolean flagBit64 = config.seventhFlag;
                bit64Args[1] = 64;
                bit64Args[2] = flagBit64;
                bit32Args[0] = (FlagSet.Builder) FlagSet.Builder.dispatch(bit64Args,
                        -1653486525, 1653486526, 64);
                boolean flagBit32 = config.eighthFlag;
                bit32Args[1] = 32;
                bit32Args[2] = flagBit32;
                // The result of the last bit call is kept and also stored in flagsBuildArgs, which
                // is what the build call on the next lines reads.
                FlagSet.Builder flagsBuilder = (FlagSet.Builder) (flagsBuildArgs[0] = (FlagSet.Builder) FlagSet.Builder.dispatch(bit32Args,
                        -1653486525, 1653486526, 32));
                flagsArgs[0] = builder;
                // This builds the FlagSet and pairs its value field with the main builder. The
                // 1151800903 pair is also used for numericValue and optionalInt.
                flagsArgs[1] = ((FlagSet) FlagSet.Builder.dispatch(flagsBuildArgs,
                        310667944, -310667944, System.identityHashCode(flagsBuilder))).value;
                PayloadBuilder withFlags = (PayloadBuilder) PayloadBuilder.dispatch(flagsArgs,
                        1151800903, -1151800903, System.identityHashCode(builder));
                PayloadBuilder listBuilder = (PayloadBuilder) PayloadBuilder.dispatch(new Object[0],
                        -1637905566, 1637905569, (int) System.currentTimeMillis());
                // The filter is taken from config.items and goes into filterArgs[0], with an empty
                // set as the second argument. The Iterable it returns becomes the content of the
                // list builder.
                com.welrorel.protection.functional.isSubclassErrorHandlingOn filter = (com.welrorel.protection.functional.isSubclassErrorHandlingOn) (filterArgs[0] = config.items.protection(FilterKeys.primary));
                filterArgs[1] = Collections.emptySet();
                listArgs[0] = listBuilder;
                listArgs[1] = (Iterable) com.welrorel.protection.functional.isSubclassErrorHandlingOn.BuildConfig(filterArgs,
                        1571141316, -1571141315, System.identityHashCode(filter));
                PayloadBuilder withList = (PayloadBuilder) (listBuildArgs[0] = (PayloadBuilder) PayloadBuilder.dispatch(listArgs,
                        317207321, -317207313, System.identityHashCode(listBuilder)));
                listNodeArgs[0] = withFlags;
                listNodeArgs[1] = (PayloadNode) PayloadBuilder.dispatch(listBuildArgs, -405572363, 405572364,
                        System.identityHashCode(withList));
                PayloadBuilder withListNode = (PayloadBuilder) (failureTokenArgs[0] = (PayloadBuilder) PayloadBuilder.dispatch(listNodeArgs,
                        -1795783663, 1795783665, System.identityHashCode(withFlags)));
                failureTokenArgs[1] = (String) config.firstString.BuildConfig();
                PayloadBuilder withFailureToken = (PayloadBuilder) (errorMapArgs[0] = (PayloadBuilder) PayloadBuilder.dispatch(failureTokenArgs,
                        2041345566, -2041345559, System.identityHashCode(withListNode)));
                errorMapArgs[1] = config.numericValue;
                PayloadBuilder withErrorMap = (PayloadBuilder) (removeHandlerArgs[0] = (PayloadBuilder) PayloadBuilder.dispatch(errorMapArgs,
                        1151800903, -1151800903, System.identityHashCode(withFailureToken)));
                removeHandlerArgs[1] = (String) config.secondString.BuildConfig();
                PayloadBuilder withRemoveHandler = (PayloadBuilder) PayloadBuilder.dispatch(removeHandlerArgs,
                        2041345566, -2041345559, System.identityHashCode(withErrorMap));
                // ValueEncoder turns config.configValues into a PayloadNode, which is attached
                // after the second string.
                subclassArgs[0] = config.configValues;
                encodedSubclassArgs[0] = withRemoveHandler;
                encodedSubclassArgs[1] = (PayloadNode) ValueEncoder.dispatch(subclassArgs, 272744532, -272744531,
                        (int) System.currentTimeMillis());
                PayloadBuilder withSubclass = (PayloadBuilder) (handleTokenArgs[0] = (PayloadBuilder) PayloadBuilder.dispatch(encodedSubclassArgs,
                        -1795783663, 1795783665, System.identityHashCode(withRemoveHandler)));
                handleTokenArgs[1] = (Integer) config.optionalInt.BuildConfig();
                PayloadBuilder withHandleToken = (PayloadBuilder) (setSubclassArgs[0] = (PayloadBuilder) PayloadBuilder.dispatch(handleTokenArgs,
                        1151800903, -1151800903, System.identityHashCode(withSubclass)));
                setSubclassArgs[1] = (String) config.thirdString.BuildConfig();
                PayloadBuilder withSetSubclass = (PayloadBuilder) (protection1Args[0] = (PayloadBuilder) PayloadBuilder.dispatch(setSubclassArgs,
                        2041345566, -2041345559, System.identityHashCode(withHandleToken)));
                // Both long values are added with the 166170828 pair, in the order firstLong then
                // secondLong.
                protection1Args[1] = (Long) config.firstLong.BuildConfig();
                PayloadBuilder withProtection1 = (PayloadBuilder) (protection2Args[0] = (PayloadBuilder) PayloadBuilder.dispatch(protection1Args,
                        166170828, -166170823, System.identityHashCode(withSetSubclass)));
                protection2Args[1] = (Long) config.secondLong.BuildConfig();
                PayloadBuilder withProtection2 = (PayloadBuilder) (protection4Args[0] = (PayloadBuilder) PayloadBuilder.dispatch(protection2Args,
                        166170828, -166170823, System.identityHashCode(withProtection1)));
                protection4Args[1] = (String) config.fourthString.BuildConfig();
                PayloadBuilder withProtection4 = (PayloadBuilder) (protection0Args[0] = (PayloadBuilder) PayloadBuilder.dispatch(protection4Args,
                        2041345566, -2041345559, System.identityHashCode(withProtection2)));
                protection0Args[1] = config.locale.toString();
                PayloadBuilder withProtection0 = (PayloadBuilder) (lookupArgs[0] = (PayloadBuilder) PayloadBuilder.dispatch(protection0Args,
                        2041345566, -2041345559, System.identityHashCode(withProtection4)));
                lookupArgs[1] = (PayloadValue) lookup.BuildConfig();
                // The inner call adds the lookup value to withProtection0 and stores the returned
                // builder in finalBuildArgs[0]. Arguments are evaluated before the outer dispatch
                // runs, so the array is filled by the time that dispatch builds it.
                result = (PayloadNode) PayloadBuilder.dispatch(finalBuildArgs, -405572363, 405572364,
                        System.identityHashCode(finalBuildArgs[0] = (PayloadBuilder) PayloadBuilder.dispatch(lookupArgs,
                        -1360506497, 1360506503, System.identityHashCode(withProtection0))));
                // This reads flowState again rather than the local state, giving (flowState + 73)
                // % 128.
                ConfigPayloadFactory.flowCounter = (flowState + 73) % 128;
            } else {
                result = readLabelImpl(args);
            }
        } else {
            result = mapLabelsImpl(args);
        }
        return result;
    }

    /**
     * This handles route 1. args[0] must be an Iterable; it is passed with ReceiverMappers.label
     * to handleToken.BuildConfig, and the Iterable that call returns is the result.
     */
    private static Object mapLabelsImpl(Object[] args) {
        Iterable iterable = (Iterable) args[0];
        int state = flowState;
        // Here state ^ 15 | state & 15 equals state | 15, and ~state & 15 | state & ~15 equals
        // state ^ 15. Since ~-x is x - 1, next becomes state + 15. Example: flowState 2 gives 17,
        // which is odd, so control reaches the return below.
        int next = ((state ^ 0xf | state & 0xf) << 1) - ~-(~state & 0xf | state & ~0xf) - 1;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            Iterable mapped = (Iterable) com.welrorel.protection.functional.handleToken.BuildConfig(new Object[]{ReceiverMappers.label,
                    iterable}, 264248174, -264248172, (int) System.currentTimeMillis());
            throw null;
        }
        return (Iterable) com.welrorel.protection.functional.handleToken.BuildConfig(new Object[]{ReceiverMappers.label,
                iterable}, 264248174, -264248172, (int) System.currentTimeMillis());
    }

    private static Iterable mapLabels(Iterable iterable) {
        // mapLabels and access$900 both use this code pair, which sums to route 1.
        return (Iterable) dispatch(new Object[]{iterable}, -1801973747, 1801973748, (int) System.currentTimeMillis());
    }

    /**
     * This handles route 2 and returns the ErrorHandler field of args[0].
     */
    private static Object readLabelImpl(Object[] args) {
        com.welrorel.protection.model.Receiver receiver = (com.welrorel.protection.model.access000) args[0];
        int counter = ConfigPayloadFactory.flowCounter;
        // -2 - ~x equals x - 1, so this is flowCounter + 47. Example: flowCounter 13 sets
        // flowState to 60, which is even, so the label is returned.
        int next = -2 - ~(counter + 48);
        flowState = next % 128;
        int parity = next % 2;
        String label = receiver.ErrorHandler;
        if (parity != 0) {
            throw null;
        }
        // counter is raised by 32, and -2 - ~counter is counter - 1, so flowState ends at
        // (flowCounter + 31) % 128. With 13 that gives 44, replacing the 60 written above.
        counter += 32;
        flowState = (-2 - ~counter) % 128;
        return label;
    }

    static String access$800(com.welrorel.protection.model.access000 access) {
        // access$800 and readLabel use the same pair, which sums to route 2.
        return (String) dispatch(new Object[]{access}, -1226983130, 1226983132, (int) System.currentTimeMillis());
    }

    public static PayloadNode buildPayload(com.welrorel.protection.model.BuildConfig config) {
        // This pair gives route 0, whose branch casts args[0] to BuildConfig, so config must be
        // one.
        return (PayloadNode) dispatch(new Object[]{config}, 1783087104, -1783087104,
                (int) System.currentTimeMillis());
    }

    private static String readLabel(com.welrorel.protection.model.access000 access) {
        return (String) dispatch(new Object[]{access}, -1226983130, 1226983132, (int) System.currentTimeMillis());
    }

    static Iterable access$900(Iterable iterable) {
        return (Iterable) dispatch(new Object[]{iterable}, -1801973747, 1801973748, (int) System.currentTimeMillis());
    }
}
