/*
 * Collects key/value pairs in insertion order and turns them into an EntryBundle. Every public
 * method packs its arguments into an Object array and calls dispatch. Dispatch picks a private
 * static handler from the sum of its second and third int arguments. Put handlers append an entry
 * made by EntryFactory.dispatch to the instance's list and return the same instance, so calls can
 * be chained. build reaches createResource, which copies the list into a new EntryBundle. Each
 * handler also advances the two static counters state and stateFlag, which all instances share.
 */
package app.tango.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EntryBundleBuilder implements app.tango.internal.ResourceBuilder, app.tango.o.ReportBuilder,
        app.tango.shield.ValueBuilder, app.tango.internal.ModelTarget {
    /**
     * Starts at 1; each update sets it to stateFlag plus a constant, mod 128, so it stays in
     * 0..127.
     */
    private static int state = 1;
    /**
     * Kept in the order put was called, which is the order createResource copies them in; a
     * repeated key is stored as a separate entry.
     */
    private final List<Map.Entry<String, Object>> entries = new ArrayList<>();
    /**
     * Starts at 0 and is always set from state plus a constant, mod 128, mirroring state.
     */
    private static int stateFlag;

    /**
     * Handler 3: appends a Float entry after rejecting NaN and both infinities.
     */
    private static Object putFloatEntry(Object[] args) {
        try {
            EntryBundleBuilder instance = (EntryBundleBuilder) args[0];
            String key = (String) args[1];
            Float value = (Float) args[2];
            // The bit steps reduce to stateFlag + 81, because (c & 81) + (c | 81) equals c + 81;
            // for example stateFlag 10 gives state 91.
            int current = stateFlag;
            int common = current & 81;
            int merged = -(-(current | 81));
            int next = (common & merged) + (merged | common);
            state = next % 128;
            if (next % 2 == 0) {
                value.isNaN();
                throw null;
            }
            // The check runs before anything is stored, so a rejected value leaves the list
            // unchanged; a null Float throws NullPointerException here.
            if (value.isNaN() || value.isInfinite()) {
                throw (InvalidNumberException) InvalidNumberException.dispatch(new Object[0], 281941571, -281941571,
                        (int) System.currentTimeMillis());
            }
            // The key is passed on without any check, so a null key reaches EntryFactory.dispatch
            // as is.
            instance.entries.add((Map.Entry) EntryFactory.dispatch(new Object[]{key, value}, 1957799180, -1957799179, (int) System.currentTimeMillis()));
            // Reduces to state + 25 by the same identity.
            int after = state;
            int shared = after & 25;
            int combined = after ^ 25 | shared;
            int result = (shared & combined) + (combined | shared);
            stateFlag = result % 128;
            if (result % 2 != 0) {
                throw null;
            }
            return instance;
        } catch (Throwable throwable) {
            // Every Throwable, checked or not, is rethrown as is rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Selects the handler from the three mixed arguments.
    public static Object dispatch(Object[] args, int functionId, int hashCode, int salt) {
        int notFunctionId = ~functionId;
        int notHashCode = ~hashCode;
        // The expression reduces to functionId + hashCode, and every salt term cancels, so the
        // last argument never affects the choice. For example, create passes 1152804874 and
        // -1152804865, which sum to 9. putLong passes -1217818781 and 1217818781, which sum to 0
        // and fall to the default case.
        switch (functionId * 592 + hashCode * -590 + ~(notFunctionId | hashCode) * -1182 + (~(functionId | hashCode) | ~(notFunctionId | notHashCode | ~salt)) * -591 + (salt | notFunctionId | notHashCode) * 591) {
            case 1:
                return putString(args);
            case 2:
                return putAllEntries(args);
            case 3:
                return putFloatEntry(args);
            case 4:
                return putIntegerEntry(args);
            case 5:
                return putAllStringEntries(args);
            case 6:
                return createResource(args);
            case 7:
                return putObjectEntry(args);
            case 8:
                return putBooleanEntry(args);
            case 9:
                // Case 9 is the only path to the private constructor; args is not read.
                EntryBundleBuilder instance = new EntryBundleBuilder();
                int current = state;
                // (c ^ 39) + ((c & 39) << 1) equals c + 39, stored mod 128.
                stateFlag = ((current ^ 39) + ((current & 39) << 1)) % 128;
                return instance;
            default:
                // Any sum outside 1..9, including the 0 used by putLong and putAllEntries, appends
                // a Long entry.
                return putLongEntry(args);
        }
    }

    /**
     * Handler 2: adds each pair by re-entering dispatch with ids summing to 0, so every pair takes
     * the same path as a single Long put.
     */
    private static Object putAllEntries(Object[] args) {
        EntryBundleBuilder instance = (EntryBundleBuilder) args[0];
        // The cast is unchecked. A value that is not a Long throws ClassCastException during the
        // loop, and pairs added before it stay in the list.
        Iterable<Map.Entry<String, Long>> entrySet = (Iterable<Map.Entry<String, Long>>) args[1];
        int state1 = state;
        int common = state1 & 109;
        int merged = -(-(state1 ^ 109 | common));
        // Reduces to state + 109, since 2·(s | 109) − (s ^ 109) equals s + 109.
        int state3 = ((common | merged) << 1) - (merged ^ common);
        stateFlag = state3 % 128;
        if (state3 % 2 != 0) {
            entrySet.iterator();
            throw null;
        }
        Iterator<Map.Entry<String, Long>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            int state4 = state;
            int low = state4 & 15;
            // Per pair, stateFlag becomes state + 15 mod 128 by the same identity.
            int state5 = ((state4 ^ 15 | low) << 1) - ((state4 | 15) & ~low);
            stateFlag = state5 % 128;
            if (state5 % 2 == 0) {
                Map.Entry<String, Long> entry = iterator.next();
                Object[] callArgs = new Object[]{instance, entry.getKey(), entry.getValue()};
                // putLongEntry mutates instance.entries and returns the same instance.
                EntryBundleBuilder updated = (EntryBundleBuilder) dispatch(callArgs, -1217818781, 1217818781, System.identityHashCode(instance));
                int state6 = stateFlag;
                int lowBits = state6 & 31;
                // (s & 31) + (s | 31) equals s + 31.
                state = (lowBits + (state6 ^ 31 | lowBits)) % 128;
                continue;
            }
            Map.Entry<String, Long> entry = iterator.next();
            Object[] callArgs = new Object[]{instance, entry.getKey(), entry.getValue()};
            EntryBundleBuilder updated = (EntryBundleBuilder) dispatch(callArgs, -1217818781, 1217818781, System.identityHashCode(instance));
            throw null;
        }
        int state7 = state;
        // doubled plus negated is 2·(s | 41) − (s ^ 41), which is state + 41 before the mod.
        int doubled = (state7 ^ 41 | state7 & 41) << 1;
        int negated = -(~state7 & 41 | state7 & ~41);
        stateFlag = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        return instance;
    }

    /**
     * Handler 1: appends a String entry; putAllStringEntries also routes each of its pairs here.
     */
    private static Object putString(Object[] args) {
        EntryBundleBuilder instance = (EntryBundleBuilder) args[0];
        String key = (String) args[1];
        String value = (String) args[2];
        int current = stateFlag;
        int flipped = current ^ 33;
        // Subtracting ~-flipped and then 1 amounts to subtracting flipped, so the result is 2·(c |
        // 33) − (c ^ 33) = c + 33.
        int state2 = ((current & 33 | flipped) << 1) - ~-flipped - 1;
        state = state2 % 128;
        if (state2 % 2 == 0) {
            instance.entries.add((Map.Entry) EntryFactory.dispatch(new Object[]{key, value}, 1957799180, -1957799179, (int) System.currentTimeMillis()));
            throw null;
        } else {
            instance.entries.add((Map.Entry) EntryFactory.dispatch(new Object[]{key, value}, 1957799180, -1957799179, (int) System.currentTimeMillis()));
            return instance;
        }
    }

    /**
     * Default handler: appends a Long entry for putLong and for each pair from putAllEntries.
     */
    private static Object putLongEntry(Object[] args) {
        EntryBundleBuilder instance = (EntryBundleBuilder) args[0];
        Object[] callArgs = new Object[]{(String) args[1], (Long) args[2]};
        int current = stateFlag;
        // Equals stateFlag + 67 mod 128.
        state = ((current ^ 67) + ((current & 67) << 1)) % 128;
        instance.entries.add((Map.Entry) EntryFactory.dispatch(callArgs, 1957799180, -1957799179, (int) System.currentTimeMillis()));
        int state2 = state;
        int low = state2 & 31;
        // Same 2·(s | 31) − (s ^ 31) pattern, giving state + 31.
        int state4 = ((state2 ^ 31 | low) << 1) - ((state2 | 31) & ~low);
        stateFlag = state4 % 128;
        if (state4 % 2 != 0) {
            throw null;
        }
        return instance;
    }

    /**
     * Handler 4: appends an Integer entry; unlike the Float handler, it rejects no value.
     */
    private static Object putIntegerEntry(Object[] args) {
        EntryBundleBuilder instance = (EntryBundleBuilder) args[0];
        String key = (String) args[1];
        Integer value = (Integer) args[2];
        int current = stateFlag;
        // Reduces to stateFlag + 101 mod 128.
        int state2 = ((current ^ 101 | current & 101) << 1) - ~-(~current & 101 | current & ~101) - 1;
        state = state2 % 128;
        if (state2 % 2 == 0) {
            instance.entries.add((Map.Entry) EntryFactory.dispatch(new Object[]{key, value}, 1957799180, -1957799179, (int) System.currentTimeMillis()));
            throw null;
        } else {
            instance.entries.add((Map.Entry) EntryFactory.dispatch(new Object[]{key, value}, 1957799180, -1957799179, (int) System.currentTimeMillis()));
            return instance;
        }
    }

    /**
     * 1273198482 − 1273198481 = 1, so this reaches putString; returns this for chaining.
     */
    public final EntryBundleBuilder put(String key, String value) {
        Object result = dispatch(new Object[]{this, key, value}, 1273198482, -1273198481, System.identityHashCode(this));
        return (EntryBundleBuilder) result;
    }

    /**
     * The ids sum to 6 (createResource). Each call makes a new bundle from the current list
     * without clearing it, so later puts still accumulate here.
     */
    public final EntryBundle build() {
        Object result = dispatch(new Object[]{this}, 1500856694, -1500856688, System.identityHashCode(this));
        return (EntryBundle) result;
    }

    /**
     * Sum 7: putObjectEntry.
     */
    public final EntryBundleBuilder put(String key, EntryValue value) {
        Object result = dispatch(new Object[]{this, key, value}, 699564222, -699564215, System.identityHashCode(this));
        return (EntryBundleBuilder) result;
    }

    /**
     * Sum 2: putAllEntries.
     */
    public final EntryBundleBuilder putAll(Iterable<Map.Entry<String, Long>> entries) {
        Object result = dispatch(new Object[]{this, entries}, 1934795524, -1934795522, System.identityHashCode(this));
        return (EntryBundleBuilder) result;
    }

    /**
     * Sum 9: the only way to obtain an instance.
     */
    public static EntryBundleBuilder create() {
        Object result = dispatch(new Object[0], 1152804874, -1152804865, (int) System.currentTimeMillis());
        return (EntryBundleBuilder) result;
    }

    /**
     * Sum 8: putBooleanEntry.
     */
    public final EntryBundleBuilder put(String key, Boolean value) {
        Object result = dispatch(new Object[]{this, key, value}, 671414013, -671414005, System.identityHashCode(this));
        return (EntryBundleBuilder) result;
    }

    /**
     * Sum 0, so it reaches putLongEntry through the default case.
     */
    private EntryBundleBuilder putLong(String key, Long value) {
        Object result = dispatch(new Object[]{this, key, value}, -1217818781, 1217818781, System.identityHashCode(this));
        return (EntryBundleBuilder) result;
    }

    /**
     * Sum 5: putAllStringEntries.
     */
    public final EntryBundleBuilder putAllStrings(Iterable<Map.Entry<String, String>> entries) {
        Object result = dispatch(new Object[]{this, entries}, -1610192128, 1610192133, System.identityHashCode(this));
        return (EntryBundleBuilder) result;
    }

    /**
     * Sum 4: putIntegerEntry.
     */
    public final EntryBundleBuilder put(String key, Integer value) {
        Object result = dispatch(new Object[]{this, key, value}, 1402885135, -1402885131, System.identityHashCode(this));
        return (EntryBundleBuilder) result;
    }

    /**
     * Sum 3: putFloatEntry, which throws for NaN or infinite values.
     */
    public final EntryBundleBuilder put(String key, Float value) {
        Object result = dispatch(new Object[]{this, key, value}, -1214101010, 1214101013, System.identityHashCode(this));
        return (EntryBundleBuilder) result;
    }

    /**
     * Private, so instances come only from dispatch case 9 via create.
     */
    private EntryBundleBuilder() {
    }

    /**
     * Handler 8: appends a Boolean entry.
     */
    private static Object putBooleanEntry(Object[] args) {
        EntryBundleBuilder instance = (EntryBundleBuilder) args[0];
        String key = (String) args[1];
        Boolean value = (Boolean) args[2];
        int current = stateFlag;
        int common = current & 27;
        // common + merged is (c & 27) + (c | 27) = c + 27.
        int merged = -(-(current ^ 27 | common));
        int state3 = (common & merged) + (merged | common);
        state = state3 % 128;
        if (state3 % 2 == 0) {
            instance.entries.add((Map.Entry) EntryFactory.dispatch(new Object[]{key, value}, 1957799180, -1957799179, (int) System.currentTimeMillis()));
            int dummy = 32 / 0;
        } else {
            instance.entries.add((Map.Entry) EntryFactory.dispatch(new Object[]{key, value}, 1957799180, -1957799179, (int) System.currentTimeMillis()));
        }
        return instance;
    }

    /**
     * Handler 5: adds each pair by re-entering dispatch with ids summing to 1, which is putString.
     */
    private static Object putAllStringEntries(Object[] args) {
        EntryBundleBuilder instance = (EntryBundleBuilder) args[0];
        // Raw Iterable. A key or value that is not a String throws ClassCastException at the casts
        // below, after earlier pairs were added.
        Iterable entries = (Iterable) args[1];
        int current = stateFlag;
        state = ((current ^ 61) + ((current & 61) << 1)) % 128;
        Iterator iterator = entries.iterator();
        int afterIterator = state;
        // (a & 98) + (a | 98) − 1 equals a + 97.
        stateFlag = ((afterIterator & 98) + (afterIterator | 98) - 1) % 128;
        while (iterator.hasNext()) {
            int state3 = state;
            // Equals state + 119 mod 128.
            stateFlag = (((state3 ^ 119 | state3 & 119) << 1) - ~-(~state3 & 119 | state3 & ~119) - 1) % 128;
            Map.Entry entry = (Map.Entry) iterator.next();
            Object[] callArgs = new Object[]{instance, (String) entry.getKey(), (String) entry.getValue()};
            EntryBundleBuilder updated = (EntryBundleBuilder) dispatch(callArgs, 1273198482, -1273198481, System.identityHashCode(instance));
            int state4 = state;
            int flipped = state4 ^ 69;
            // flipped + carry is (s ^ 69) + 2·(s & 69) = s + 69.
            int carry = -(-((state4 & 69) << 1));
            stateFlag = ((flipped & carry) + (carry | flipped)) % 128;
        }
        int last = stateFlag;
        int common = last & 23;
        int merged = -(-(last ^ 23 | common));
        // Reduces to stateFlag + 23 before the mod.
        int next = (common ^ merged) + ((merged & common) << 1);
        state = next % 128;
        if (next % 2 == 0) {
            int dummy = 71 / 0;
        }
        return instance;
    }

    /**
     * Handler 6: copies every stored pair into a fresh EntryBundle, in insertion order.
     */
    private static Object createResource(Object[] args) {
        EntryBundleBuilder instance = (EntryBundleBuilder) args[0];
        EntryBundle resource = new EntryBundle();
        try {
            Iterator<Map.Entry<String, Object>> iterator = instance.entries.iterator();
            int current = state;
            int common = current & 79;
            int merged = current ^ 79 | common;
            // stateFlag becomes state + 79 mod 128.
            stateFlag = ((common & merged) + (merged | common)) % 128;
            while (iterator.hasNext()) {
                // Inside the loop, state is stateFlag + 29, then stateFlag + 61 after the put.
                state = (stateFlag + 29) % 128;
                Map.Entry<String, Object> entry = iterator.next();
                // Repeated keys are passed in their stored order, each through its own put.
                resource.put(entry.getKey(), entry.getValue());
                int state3 = stateFlag;
                state = ((state3 & 62) + (state3 | 62) - 1) % 128;
            }
            int state4 = stateFlag;
            int shared = state4 & 37;
            // (s ^ 37) + 2·(s & 37) equals s + 37.
            int next = ((state4 | 37) & ~shared) + (shared << 1);
            state = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return resource;
        } catch (BundleWriteException error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * Handler 7: appends an EntryValue entry.
     */
    private static Object putObjectEntry(Object[] args) {
        EntryBundleBuilder instance = (EntryBundleBuilder) args[0];
        String key = (String) args[1];
        EntryValue value = (EntryValue) args[2];
        int current = state;
        int common = current & 51;
        int doubled = (current ^ 51 | common) << 1;
        int negated = -((current | 51) & ~common);
        // Doubled plus negated gives 2·(s | 51) − (s ^ 51) = state + 51.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        stateFlag = next % 128;
        if (next % 2 != 0) {
            instance.entries.add((Map.Entry) EntryFactory.dispatch(new Object[]{key, value}, 1957799180, -1957799179, (int) System.currentTimeMillis()));
            throw null;
        }
        instance.entries.add((Map.Entry) EntryFactory.dispatch(new Object[]{key, value}, 1957799180, -1957799179, (int) System.currentTimeMillis()));
        // Equals state + 97 mod 128.
        stateFlag = (state + 97) % 128;
        return instance;
    }

    /**
     * Rethrows any Throwable without declaring it: the cast to T is erased, so the compiler
     * accepts checked exceptions. The RuntimeException return type only lets callers write throw
     * sneakyThrow(t); the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
