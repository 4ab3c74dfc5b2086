/*
 * Holds a reference that is either present or absent and answers queries about it, maps it,
 * compares it and iterates over it as zero or one element. orElse, equals and flatTransform pack
 * their receiver and argument into an Object array and pass it to dispatch, whose key pair selects
 * the matching private implementation. toString gets its fixed text from decryptString, which
 * finds its decoding methods by reflection under names that decodeName builds from lookupBytes,
 * and caches them in the shared ReflectionCache map. Most methods also rewrite the static counters
 * getCursor and blockingCursor, which all instances share and which the static initializer sets
 * before any call.
 */
package com.welrorel.protection.functional;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import app.tango.runtime.CipherState;
import app.tango.runtime.ReflectionCache;
import app.tango.runtime.ValueDispatcher;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * An immutable holder which either contains a non-null reference or nothing, in which case the reference is
 * "absent". An instance is iterable over zero or one element.
 */
public class Optional<T> implements Iterable<T> {

    /**
     * One exception instance is shared by every failing get, so its stack trace records where the
     * class was initialized, not where get was called.
     */
    private static final NoSuchElementException NO_SUCH_ELEMENT = new NoSuchElementException();

    /**
     * The single absent instance, reused for every element type; absent hands it out through an
     * unchecked cast, which holds because it contains no value of any type.
     */
    private static final Optional<Object> EMPTY = new Optional<>(null);

    /**
     * Null marks the absent state; the field is set once in the constructor and never changes.
     */
    private final T value;

    /**
     * These counters and the two below are static, so every instance and every call updates the
     * same values; each update takes the result modulo 128.
     */
    private static int prevCursor = 0;
    private static int nextCursor = 1;

    /** Routes a call to {@link #orElseImpl}, {@link #flatMapImpl} or {@link #equalsImpl}, selected by the three keys. */
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        // secondOnly holds the bits set in second but not in first, and neither holds the bits
        // clear in both first and salt.
        int secondOnly = ~(~second | first);
        int neither = ~(first | salt);
        // The expression always reduces to first + second, and salt cancels out. For example,
        // orElse passes 1571141316 and -1571141315, which sum to 1 and select orElseImpl.
        // flatTransform's pair sums to 2 and selects flatMapImpl. equals' pair sums to 0 and falls
        // to the default branch.
        switch (first * 659 + second * -657 + (~(~first | second) | secondOnly | neither) * -658 + secondOnly * 658 + (neither | secondOnly) * 658) {
            case 1:
                return orElseImpl(args);
            case 2:
                return flatMapImpl(args);
            default:
                return equalsImpl(args);
        }
    }

    /**
     * This is the table that decodeName reads. initLookupBytes fills it in the static initializer
     * before any name is built.
     */
    private static byte[] lookupBytes = null;

    /**
     * Its low bit gives the base passed to decodeName for the first reflected name.
     */
    private static int lookupSeed;

    private static int getCursor = 0;

    private static int blockingCursor = 1;

    /**
     * decryptString passes this XORed with a constant to CipherState.prepare, and passes it
     * unchanged to each per-character decode call.
     */
    private static long key;

    static void initKey() {
        key = 8382387438223286979L;
    }

    static void initLookupBytes() {
        lookupBytes = new byte[]{};
        lookupSeed = 39;
    }

    /** Decodes an obfuscated string and stores the result in {@code out[0]}. */
    private static void decryptString(String str, int seed, Object[] out) {
        try {
            Object source;
            if (str != null) {
                prevCursor = (nextCursor + 41) % 128;
                source = str.toCharArray();
            } else {
                source = str;
            }
            char[] encoded = (char[]) source;
            CipherState state = new CipherState();
            // The prepared array starts with a four-character header. Decoding begins at index 4,
            // and the returned string leaves the header out.
            char[] chars = CipherState.prepare(Optional.key ^ 0xec15287454680e60L, encoded, seed);
            state.index = 4;
            while (true) {
                int position = state.index;
                if (position >= chars.length) {
                    break;
                }
                nextCursor = (prevCursor + 13) % 128;
                // The offset counts from the first payload character, so position 4 gives offset
                // 0.
                int offset = state.offset = position - 4;
                // Each payload character is combined with the header character at position % 4.
                // For example, position 6 uses chars[2].
                long mixed = chars[position] ^ chars[position % 4];
                long offsetValue = offset;
                long currentKey = Optional.key;
                Throwable failure;
                invocation: {
                    Map methods;
                    char decoded;
                    try {
                        Object[] decodeArgs = new Object[3];
                        decodeArgs[2] = currentKey;
                        decodeArgs[1] = offsetValue;
                        decodeArgs[0] = mixed;
                        methods = ReflectionCache.methods;
                        // The reflected decode method is cached under a fixed integer key, so the
                        // class lookup and name building run only when the map has no entry.
                        Object method = methods.get(-1094527690);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // Each of the three arguments adds a term derived from a platform
                            // value to a constant before the owning class is resolved.
                            Class owner = (Class) ReflectionCache.resolveClass((char) (51338
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1697,
                                    34 - Color.argb(0, 0, 0, 0));
                            byte base = (byte) (lookupSeed & 1);
                            byte start = (byte) -base;
                            Object[] nameOut = new Object[1];
                            decodeName(base, start, (byte) (start + 1), nameOut);
                            String name = (String) nameOut[0];
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            // The method must take exactly three long parameters, which matches
                            // the three boxed values in decodeArgs.
                            method = owner.getMethod(name, parameterTypes);
                            methods.put(-1094527690, method);
                        }
                        // The decode method is static, so the target is null; its boxed Character
                        // result overwrites the character in place.
                        decoded = (Character) ((Method) method).invoke(null, decodeArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break invocation;
                    }
                    chars[position] = decoded;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        // The second method receives the same state object in both argument slots.
                        // After it runs, continue rereads state.index, so the loop ends only when
                        // that call moves the index to the array length or beyond.
                        Object method = methods.get(-1807982135);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class owner = (Class) ReflectionCache.resolveClass((char) (12733
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    837 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    30 - TextUtils.indexOf("", ""));
                            byte base = (byte) 0;
                            byte start = (byte) (base - 1);
                            Object[] nameOut = new Object[1];
                            decodeName(base, start, (byte) (start + 1), nameOut);
                            method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                            methods.put(-1807982135, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Reflection wraps an exception thrown by the invoked method in
                // InvocationTargetException. Throwing the cause passes the original exception to
                // the caller, and the wrapper is thrown only when there is no cause.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            // rethrow lets a checked throwable escape this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /** Builds a reflected method name from {@link #lookupBytes} and stores it in {@code out[0]}. */
    private static void decodeName(short base, short start, short length, Object[] out) {
        byte[] table = lookupBytes;
        // Each output byte is the previous one minus a table entry. The first byte is 106 - base,
        // and index is incremented before each read, so the first entry read is table[start + 5].
        int current = 106 - base;
        int index = start + 4;
        int last = length * 3;
        // The output holds length * 3 + 1 bytes. For example, length 1 gives four bytes, and the
        // loop returns after writing position 3.
        byte[] bytes = new byte[last + 1];
        int position;
        if (table == null) {
            current = -current + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) current;
            index++;
            int next = position + 1;
            if (position == last) {
                // This deprecated constructor turns each byte into a char whose high byte is 0,
                // with no charset decoding.
                out[0] = new String(bytes, 0);
                return;
            }
            current = -table[index] + current;
            position = next;
        }
    }

    static {
        // The steps run in order: lookup table first, then the counters, then the key.
        // blockingCursor ends at (0 + 103) % 128 = 103.
        initLookupBytes();
        prevCursor = 0;
        nextCursor = 1;
        getCursor = 0;
        blockingCursor = 1;
        initKey();
        blockingCursor = (getCursor + 103) % 128;
    }

    /**
     * Returns an {@code Optional} instance containing the given reference. To have {@code null} treated as {@link #absent}, use {@link
     * #ofNullable} instead.
     */
    public static <T> Optional<T> of(T reference) {
        // The new instance wraps whatever ValueDispatcher.dispatch returns for the one-element
        // argument array.
        Optional optional = new Optional(ValueDispatcher.dispatch(new Object[]{reference},
                1315856548, -1315856548, (int) System.currentTimeMillis()));
        int cursor = getCursor + 55;
        blockingCursor = cursor % 128;
        if (cursor % 2 == 0) {
            throw null;
        }
        return optional;
    }

    /**
     * args[0] is the receiver and args[1] is the object compared with it.
     */
    private static Object equalsImpl(Object[] args) {
        Optional optional = (Optional) args[0];
        Object other = args[1];
        int cursor = blockingCursor + 1;
        getCursor = cursor % 128;
        if (cursor % 2 != 0) {
            throw null;
        }
        if (optional == other) {
            return true;
        }
        // Comparing getClass values means an instance of a subclass never equals an instance of
        // this class.
        if (other == null || optional.getClass() != other.getClass()) {
            return false;
        }
        Optional optional2 = (Optional) other;
        if (optional.value != null) {
            return optional.value.equals(optional2.value);
        }
        // Two absent holders are equal to each other; a present one never equals an absent one.
        if (optional2.value == null) {
            return true;
        }
        getCursor = (blockingCursor + 5) % 128;
        return false;
    }

    /**
     * args[0] is the receiver and args[1] is the mapper.
     */
    private static Object flatMapImpl(Object[] args) {
        Optional optional = (Optional) args[0];
        Function mapper = (Function) args[1];
        int blocking = blockingCursor;
        int cursor = (blocking + 93) % 128;
        getCursor = cursor;
        Object current = optional.value;
        if (current != null) {
            blocking += 123;
            getCursor = blocking % 128;
            int parity = blocking % 2;
            // The mapper's result is returned exactly as given, so an absent result from the
            // mapper stays absent.
            Optional mapped = (Optional) mapper.apply(current);
            if (parity != 0) {
                throw null;
            }
            return mapped;
        }
        cursor += 81;
        blockingCursor = cursor % 128;
        if (cursor % 2 == 0) {
            throw null;
        }
        // When absent, the receiver itself is returned, so no new instance is made.
        return optional;
    }

    /**
     * If {@code value} is non-null, returns an {@code Optional} containing that instance; otherwise returns {@link
     * #absent}.
     */
    public static <T> Optional<T> ofNullable(T value) {
        int cursor = getCursor + 31;
        blockingCursor = cursor % 128;
        if (cursor % 2 == 0) {
            throw null;
        }
        // A non-null value goes through of; null always yields the shared EMPTY instance.
        if (value != null) {
            Optional optional = of(value);
            blockingCursor = (getCursor + 3) % 128;
            return optional;
        }
        return absent();
    }

    /** Returns an {@code Optional} instance with no contained reference. */
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> absent() {
        int cursor = blockingCursor = (getCursor + 125) % 128;
        Optional on = EMPTY;
        getCursor = (cursor + 111) % 128;
        return on;
    }

    /**
     * args[0] is the receiver and args[1] is the default, which may be null and is returned only
     * when the receiver is absent.
     */
    private static Object orElseImpl(Object[] args) {
        Optional optional = (Optional) args[0];
        Object defaultValue = args[1];
        Object current = optional.value;
        if (current != null) {
            int cursor = getCursor + 109;
            blockingCursor = cursor % 128;
            if (cursor % 2 == 0) {
                throw null;
            }
            return current;
        }
        getCursor = (blockingCursor + 9) % 128;
        return defaultValue;
    }

    /**
     * The constructor accepts null, which is how EMPTY is built. Outside code goes through of,
     * ofNullable or absent.
     */
    Optional(T reference) {
        this.value = reference;
    }

    /** Returns {@code true} if this holder contains a (non-null) instance. */
    public final boolean isPresent() {
        int cursor = getCursor;
        blockingCursor = (cursor + 5) % 128;
        if (this.value != null) {
            cursor += 15;
            blockingCursor = cursor % 128;
            return true;
        }
        cursor += 121;
        blockingCursor = cursor % 128;
        return false;
    }

    /** Returns {@code false} whenever an instance is contained. */
    public final boolean isAbsent() {
        int blocking = blockingCursor;
        getCursor = (blocking + 77) % 128;
        if (this.value == null) {
            blocking += 55;
            getCursor = blocking % 128;
            return blocking % 2 == 0;
        }
        return false;
    }

    /**
     * Returns the contained instance, which must be present. To get a default value for the absent case, use {@link #orElse} or
     * {@link #orNull}.
     *
     * @throws NoSuchElementException
     *         if there is no contained instance
     */
    public final T get() {
        int cursor = (blockingCursor + 93) % 128;
        getCursor = cursor;
        T current = this.value;
        // Throws the shared NO_SUCH_ELEMENT instance created when the class was initialized.
        if (current == null) {
            throw NO_SUCH_ELEMENT;
        }
        cursor += 115;
        blockingCursor = cursor % 128;
        if (cursor % 2 == 0) {
            throw null;
        }
        return current;
    }

    /**
     * Returns the contained instance if it is present; {@code defaultValue} otherwise. For a default value of {@code null}, use
     * {@link #orNull}.
     */
    public final T orElse(T defaultValue) {
        // The keys sum to 1, so dispatch runs orElseImpl. The identity hash only fills the salt
        // slot and does not change the choice.
        return (T) dispatch(new Object[]{this, defaultValue}, 1571141316, -1571141315, System.identityHashCode(this));
    }

    /** Returns the contained instance if it is present; {@code null} otherwise. */
    public final T orNull() {
        int cursor = getCursor;
        int next = cursor + 111;
        blockingCursor = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        T current = this.value;
        cursor += 63;
        blockingCursor = cursor % 128;
        return current;
    }

    /** Passes the contained instance to {@code receiver} if it is present, and returns this {@code Optional}. */
    public final Optional<T> ifPresent(Receiver<? super T> receiver) {
        int next = blockingCursor + 27;
        int cursor = next % 128;
        getCursor = cursor;
        if (next % 2 != 0) {
            throw null;
        }
        T current = this.value;
        // When the value is absent, the receiver is never called. Returning this lets calls be
        // chained.
        if (current != null) {
            cursor += 113;
            blockingCursor = cursor % 128;
            receiver.accept(current);
        }
        return this;
    }

    /** Returns the contained instance if it is present; {@code supplier.get()} otherwise. */
    public final T orElseGet(LazyValue<? extends T> supplier) {
        int blocking = blockingCursor;
        int next = blocking + 29;
        getCursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        T current = this.value;
        if (current != null) {
            blocking += 63;
            getCursor = blocking % 128;
            if (blocking % 2 != 0) {
                throw null;
            }
            return current;
        }
        // The supplier runs only when the value is absent. Its result, including null, is returned
        // unchanged.
        T supplied = supplier.get();
        getCursor = (blockingCursor + 19) % 128;
        return supplied;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object) */
    @Override
    public final boolean equals(Object object) {
        // The keys sum to 0, so dispatch falls to equalsImpl. The Boolean it returns is unboxed
        // here.
        return (Boolean) dispatch(new Object[]{this, object}, -1944075859, 1944075859, System.identityHashCode(this));
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode() */
    @Override
    public final int hashCode() {
        int next = blockingCursor + 29;
        getCursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        T current = this.value;
        // This agrees with equalsImpl: absent holders all hash to 0, and present ones take their
        // value's hash, so equal holders always hash alike.
        if (current != null) {
            int hashCode = current.hashCode();
            blockingCursor = (getCursor + 117) % 128;
            return hashCode;
        }
        return 0;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString() */
    @Override
    public final String toString() {
        // A present value is printed between a prefix and a suffix, each produced by decryptString
        // and interned. The absent case uses a third decoded string.
        if (isPresent()) {
            StringBuilder sb = new StringBuilder();
            int keyCode = 1 - KeyEvent.getDeadChar(0, 0);
            Object[] prefixOut = new Object[1];
            decryptString("", keyCode, prefixOut);
            StringBuilder append = sb.append(((String) prefixOut[0]).intern()).append(this.value);
            int offsetBefore = 1 - TextUtils.getOffsetBefore("", 0);
            Object[] suffixOut = new Object[1];
            decryptString("", offsetBefore, suffixOut);
            String str = append.append(((String) suffixOut[0]).intern()).toString();
            int next = getCursor + 63;
            blockingCursor = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return str;
        }
        int indexOf = -TextUtils.indexOf("", '0');
        Object[] absentOut = new Object[1];
        decryptString("", indexOf, absentOut);
        String str = ((String) absentOut[0]).intern();
        blockingCursor = (getCursor + 39) % 128;
        return str;
    }

    /**
     * If a value is present, returns an {@code Optional} containing the result of applying {@code mapper} to it; else returns this
     * (absent) instance.
     */
    public final <U> Optional<U> transform(Function<? super T, ? extends U> mapper) {
        Optional result = this;
        T current = this.value;
        // The mapper runs only when a value is present, and its result is wrapped through of. When
        // absent, this same instance is returned.
        if (current != null) {
            blockingCursor = (getCursor + 121) % 128;
            result = of(mapper.apply(current));
            int next = getCursor + 7;
            blockingCursor = next % 128;
            if (next % 2 == 0) {
                int trap = 34 / 0;
            }
        }
        return result;
    }

    /**
     * If a value is present, returns the {@code Optional} produced by applying {@code mapper} to it; else returns this (absent)
     * instance.
     */
    public final <U> Optional<U> flatTransform(Function<? super T, Optional<U>> mapper) {
        // The keys sum to 2, so dispatch runs flatMapImpl.
        return (Optional) dispatch(new Object[]{this, mapper}, -1967158466, 1967158468, System.identityHashCode(this));
    }

    /** If a value is present, returns this {@code Optional}; otherwise returns the {@code Optional} supplied by {@code supplier}. */
    public final Optional<T> or(LazyValue<Optional<T>> supplier) {
        int next = getCursor + 19;
        blockingCursor = next % 128;
        if (next % 2 == 0) {
            isPresent();
            throw null;
        }
        // When a value is present, this instance is returned and the supplier is never called.
        // Otherwise the supplier's Optional is returned as it is.
        if (isPresent()) {
            blockingCursor = ((getCursor = (blockingCursor + 37) % 128) + 123) % 128;
            return this;
        }
        return supplier.get();
    }

    /** Returns an iterator over the contained instance, or an empty iterator if it is absent. */
    @Override
    public final Iterator<T> iterator() {
        if (isPresent()) {
            int next = blockingCursor + 41;
            getCursor = next % 128;
            int parity = next % 2;
            // singletonList gives a read-only list, so calling remove on the returned iterator
            // throws UnsupportedOperationException.
            List<T> values = Collections.singletonList(this.value);
            if (parity != 0) {
                values.iterator();
                throw null;
            }
            return values.iterator();
        }
        // The absent case iterates over an empty list, so hasNext is false from the start.
        Iterator<T> iterator = Collections.<T>emptyList().iterator();
        int next = blockingCursor + 87;
        getCursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return iterator;
    }

    /**
     * Because E is inferred at the call site and the cast is erased, any throwable, checked or
     * not, leaves this method unchanged. The RuntimeException return type lets callers write throw
     * rethrow(e).
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
