/*
 * Holds either a result value or an exception and offers chaining operations over it: map and
 * flatMap pass a present value forward, ifPresent consumes it, orElse and recover supply a
 * fallback, and get returns the value or throws the stored error. A Try counts as a success when
 * value is non-null, whatever error holds, while hasError looks only at error. get, recover and
 * toOptional route through the static dispatch method, which picks getValue, recoverImpl or
 * optionalOf from an integer selector. The static counters phaseA and phaseB are shared and
 * rewritten by many methods, and toString builds its text with decryptString and decodeKey from
 * the static tables set up in the static initializer.
 */
package com.welrorel.protection.functional;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.runtime.CharCursor;
import app.tango.runtime.Dispatcher;
import app.tango.runtime.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Represents a computation that may produce a value or an exception.
 *
 * @param <T> result type
 * @param <E> exception type
 */
public class Try<T, E extends Exception> implements Iterable<T> {

    /**
     * Source bytes that decodeKey walks to build reflected method names; decryptString also uses
     * its length as a count.
     */
    private static byte[] encodedBytes;
    private static int encodedBase;
    private static int cipherPhaseA;
    private static int cipherPhaseB;
    private static int phaseA;
    private static int phaseB;
    /**
     * Lookup table for decryptString; when non-null, each entry is first mapped through a
     * reflected int-to-Character method before output characters are read from it.
     */
    private static char[] charTable;
    /**
     * Passed to a reflected int method in decryptString; the integer it returns is subtracted from
     * every decoded character.
     */
    private static int tableKey;
    /**
     * Together with useBytes, chooses the source decryptString reads: the byte source when
     * useBytes is set, else the char source when this is set, else the int array.
     */
    private static boolean useChars;
    private static boolean useBytes;

    /**
     * Success is decided by this field being non-null, so a successful Try cannot carry a null
     * result.
     */
    private final T value;
    private final E error;

    static {
        // Runs before the other static assignments, so encodedBytes and encodedBase are set first.
        initTables();
        cipherPhaseA = 0;
        cipherPhaseB = 1;
        phaseA = 0;
        phaseB = 1;
        charTable = new char[]{};
        tableKey = -608315916;
        useChars = true;
        useBytes = true;
    }

    /**
     * Neither argument is checked, so a Try can hold both a value and an error, or neither; with
     * neither, hasValue and hasError both return false.
     */
    Try(final T value, final E error) {
        this.value = value;
        this.error = error;
    }

    /**
     * Creates a new instance of a successful computation.
     *
     * @param value result of computation
     */
    public static <T, E extends Exception> Try<T, E> success(final T value) {
        // The value is passed through Dispatcher.dispatch and whatever that returns, cast to T, is
        // stored with a null error.
        Try<T, E> token = new Try<>((T) Dispatcher.dispatch(new Object[]{value},
                1315856548, -1315856548, (int) System.currentTimeMillis()), null);
        int i = phaseB + 81;
        phaseA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return token;
    }

    /**
     * Creates a new instance of a failed computation.
     *
     * @param error caught exception
     */
    public static <T, E extends Exception> Try<T, E> failure(final E error) {
        // The error is passed through Dispatcher.dispatch and the returned object, cast to E, is
        // stored as the error with a null value.
        Try<T, E> token = new Try<>(null,
                (E) Dispatcher.dispatch(new Object[]{error}, 1315856548, -1315856548,
                (int) System.currentTimeMillis()));
        int i = phaseA + 81;
        phaseB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return token;
    }

    /**
     * Creates a new instance of a successful computation.
     *
     * @param value result of computation
     */
    public static <T, E extends Exception> Try<T, E> of(final T value) {
        int i = phaseA + 97;
        phaseB = i % 128;
        if (i % 2 == 0) {
            success(value);
            throw null;
        }
        // Delegates to success, so of and success build the same kind of instance.
        Try<T, E> token = success(value);
        phaseA = (phaseB + 109) % 128;
        return token;
    }

    /**
     * Applies supplied provided transformation to the value if result is successful.
     * Applicable to functions that return values.
     *
     * @param transformation transformation function
     * @return transformation result
     */
    public <U> Try<U, E> map(final Mapper<? super T, U> transformation) {
        int i = phaseA + 123;
        int i1 = i % 128;
        phaseB = i1;
        if (i % 2 == 0) {
            throw null;
        }
        // Only a non-null value is transformed; its result is wrapped with success, so the new Try
        // carries no error.
        T o = value;
        if (o != null) {
            i1 += 65;
            phaseA = i1 % 128;
            int i2 = i1 % 2;
            Try<U, E> token = success(transformation.apply(o));
            if (i2 != 0) {
                int trap = 46 / 0;
            }
            return token;
        }
        i1 += 77;
        phaseA = i1 % 128;
        // On failure the same instance is returned; the unchecked cast works because the generic
        // types are erased, and the original error is kept.
        return (Try<U, E>) this;
    }

    /**
     * Applies supplied provided transformation to the value if result is successful.
     * Applicable to functions that return values inside {@link Try} type.
     *
     * @param transformation transformation function
     * @return transformation result
     */
    public final <U> Try<U, E> flatMap(final Mapper<? super T, Try<U, E>> transformation) {
        int counter = phaseA;
        phaseB = (counter + 25) % 128;
        T o = value;
        if (o != null) {
            // The Try returned by the transformation is passed back unchanged, so a failure it
            // produces propagates without being wrapped again.
            return transformation.apply(o);
        }
        counter += 115;
        phaseB = counter % 128;
        return (Try<U, E>) this;
    }

    /**
     * Consumes the value if result is successful.
     * Applicable to consumers (functions that don't return values).
     *
     * @param consumer consuming function
     */
    public final Try<T, E> ifPresent(final ValueConsumer<? super T> consumer) {
        T o = value;
        if (o != null) {
            // The consumer runs only for a non-null value; either way this instance is returned so
            // calls can be chained.
            consumer.accept(o);
            phaseB = (phaseA + 47) % 128;
        }
        int i = phaseA + 15;
        phaseB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Yields computation result if success, or exception of failure
     *
     * @return computation result
     * @throws E caught exception
     */
    public final T get() {
        // Passes this instance, two constants and its identity hash to dispatch; getValue either
        // returns value or throws the stored error through sneakyThrow, so E can escape although
        // get declares no exception.
        return (T) dispatch(new Object[]{this}, -931507945, 931507946, System.identityHashCode(this));
    }

    /**
     * Applies recover function to the exception to create some result if computation is failed.
     *
     * @param recover function that transforms caught exception to some result
     * @return transformation result
     */
    public final T recover(final Mapper<? super E, ? extends T> recover) {
        // Packs this instance and the mapper into the argument array in the order recoverImpl
        // reads them: array[0] then array[1].
        return (T) dispatch(new Object[]{this, recover}, -1681749764, 1681749764, System.identityHashCode(this));
    }

    /**
     * Yields result or default value if result is a failure.
     *
     * @param defaultValue default value
     * @return result value or {@code defaultValue} if failure occured
     */
    public final T orElse(final T defaultValue) {
        int i = phaseB + 67;
        int i1 = i % 128;
        phaseA = i1;
        if (i % 2 != 0) {
            throw null;
        }
        // Returns defaultValue whenever value is null, including an instance whose error is also
        // null.
        T o = value;
        if (o != null) {
            i1 += 87;
            phaseB = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            return o;
        }
        return defaultValue;
    }

    /**
     * Yields this {@link Try} as {@link Maybe},
     * where successful value is {@link Maybe#of(Object)},
     * or {@link Maybe#empty()} if computation yielded an error.
     *
     * @return {@link Maybe} that holds a successful value
     */
    public final Maybe<T> toOptional() {
        // Routes to optionalOf through dispatch; the error is dropped in the conversion.
        return (Maybe<T>) dispatch(new Object[]{this}, -2025604832, 2025604834, System.identityHashCode(this));
    }

    /**
     * Checks if computation yielded an error.
     *
     * @return true if it's failure, false otherwise
     */
    public final boolean hasError() {
        int counter = phaseA;
        int i = counter + 87;
        phaseB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // Only error is examined, so an instance holding both a value and an error reports true
        // here and still yields its value from orElse.
        if (error != null) {
            return true;
        }
        counter += 65;
        phaseB = counter % 128;
        return false;
    }

    /**
     * Checks if computation has result value.
     *
     * @return true if computation has result, false otherwise
     */
    private boolean hasValue() {
        int i = (phaseA + 103) % 128;
        phaseB = i;
        // Used by iterator and toString to choose between the success and failure forms.
        if (value != null) {
            i += 13;
            phaseA = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    /**
     * Decodes an obfuscated string from one of the given sources and stores it in {@code out[0]}.
     */
    private static void decryptString(String charSource, int[] intSource, String byteSource, int offset, Object[] out) {
        // ISO-8859-1 maps each char 0 to 255 of byteSource to a single byte, but Java bytes are
        // signed, so values of 128 and above appear as negative numbers before offset is applied.
        try {
            byte[] bytes = byteSource != null ? byteSource.getBytes("ISO-8859-1") : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            CharCursor cursor = new CharCursor();
            // Works on a local reference, so replacing it with the mapped table below does not
            // change the static charTable.
            char[] table = charTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int index = 0;
                    while (index < length) {
                        int step = cipherPhaseB + 107;
                        cipherPhaseA = step % 128;
                        if (step % 2 != 0) {
                            char c = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Map map = ReflectionCache.methods;
                                // Reflected methods are cached in ReflectionCache.methods under an
                                // integer key, so the class load and name lookup happen only on
                                // the first call.
                                Object method = map.get(-1287805359);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("", ""),
                                            TextUtils.indexOf("", "", 0, 0) + 556, 26 - ImageFormat.getBitsPerPixel(0));
                                    byte start = (byte) 0;
                                    byte count = (byte) start;
                                    Object[] name = new Object[1];
                                    // The method name comes from decodeKey rather than from a
                                    // literal.
                                    decodeKey(start, count, (byte) count, name);
                                    method = cls.getMethod((String) name[0], int.class);
                                    map.put(-1287805359, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            mapped[index] = charValue;
                            index >>= 1;
                            continue;
                        }
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Map map = ReflectionCache.methods;
                            Object method = map.get(-1287805359);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class cls = (Class) ReflectionCache.loadClass((char) ((uptimeMillis < 0L ? -1
                                        : uptimeMillis == 0L ? 0 : 1) - 1),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 556, Color.blue(0) + 27);
                                byte start = (byte) 0;
                                byte count = (byte) start;
                                Object[] name = new Object[1];
                                decodeKey(start, count, (byte) count, name);
                                method = cls.getMethod((String) name[0], int.class);
                                map.put(-1287805359, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        mapped[index] = charValue;
                        index++;
                    }
                    // After the loop every table entry has been replaced by the reflected mapping,
                    // and the mapped copy is used for all reads below.
                    cipherPhaseA = (cipherPhaseB + 73) % 128;
                    table = mapped;
                }
                // The integer derived from tableKey is fetched once and applied to every output
                // character.
                int key = tableKey;
                int intValue;
                try {
                    Object[] args = {key};
                    Map map = ReflectionCache.methods;
                    Object method = map.get(-670409166);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) (22559
                                - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                1536 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                44 - (ViewConfiguration.getTapTimeout() >> 16));
                        byte start = (byte) 0;
                        byte count = (byte) start;
                        Object[] name = new Object[1];
                        decodeKey(start, count, (byte) (count + 1), name);
                        method = cls.getMethod((String) name[0], int.class);
                        map.put(-670409166, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                // Output position p reads bytes[length - 1 - p], so the source is read in reverse;
                // for a length of 3, position 0 reads bytes[2] and position 2 reads bytes[0]. The
                // byte plus offset indexes the table and intValue is subtracted from the entry.
                if (useBytes) {
                    char[] result = new char[cursor.length = bytes.length];
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        int end = cursor.length;
                        if (position >= end) {
                            break;
                        }
                        cipherPhaseA = (cipherPhaseB + 57) % 128;
                        end--;
                        result[position] = (char) (table[bytes[end - position] + offset] - intValue);
                        try {
                            // The cursor is passed as both arguments; nothing else in this loop
                            // changes cursor.index, so the loop advances only if the reflected
                            // call does.
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map map = ReflectionCache.methods;
                            Object method = map.get(744559147);
                            if (method == null) {
                                float distance = PointF.length(0.0F, 0.0F);
                                Class cls = (Class) ReflectionCache.loadClass((char) (distance > 0.0F ? 1
                                        : distance == 0.0F ? 0 : -1),
                                        393 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 30);
                                byte start = (byte) 0;
                                // The count is encodedBytes.length narrowed to a byte, so lengths
                                // above 127 wrap.
                                byte count = (byte) encodedBytes.length;
                                Object[] name = new Object[1];
                                decodeKey(start, (byte) start, count, name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                map.put(744559147, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        cipherPhaseA = (cipherPhaseB + 103) % 128;
                    }
                    out[0] = new String(result);
                    return;
                }
                // Same reversed walk as the byte path, except offset is subtracted from each char
                // before indexing the table.
                if (useChars) {
                    char[] result = new char[cursor.length = chars.length];
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        int end = cursor.length;
                        if (position >= end) {
                            out[0] = new String(result);
                            return;
                        }
                        end--;
                        result[position] = (char) (table[chars[end - position] - offset] - intValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map map = ReflectionCache.methods;
                            Object method = map.get(744559147);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 393,
                                        30 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte start = (byte) 0;
                                byte count = (byte) encodedBytes.length;
                                Object[] name = new Object[1];
                                decodeKey(start, (byte) start, count, name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                map.put(744559147, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                }
                // The int-array path advances position itself instead of relying on a reflected
                // call, writing it back to cursor.index each turn.
                int position = 0;
                char[] result = new char[cursor.length = intSource.length];
                while (true) {
                    cursor.index = position;
                    position = cursor.index;
                    int end = cursor.length;
                    if (position >= end) {
                        break;
                    }
                    cipherPhaseB = (cipherPhaseA + 11) % 128;
                    end--;
                    result[position] = (char) (table[intSource[end - position] - offset] - intValue);
                    position++;
                }
                out[0] = new String(result);
                return;
            }
            // Reflective invoke wraps exceptions thrown by the target method, so the cause, when
            // present, is rethrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Rethrows any throwable, checked or not, without this method declaring it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a method name from {@link #encodedBytes} and stores it in {@code out[0]}.
     */
    private static void decodeKey(final byte start, final byte length, final short base, final Object[] out) {
        // Starts from base + 112, writes it as the first byte, then for each later byte subtracts
        // the next source byte from the running value; the result has length * 3 + 1 bytes. With
        // start 0 and length 0 only that first byte is produced and encodedBytes is never read.
        byte[] source = encodedBytes;
        int current = base + 112;
        int sourceIndex = 3 - start * 3;
        int last = length * 3;
        byte[] result = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            // With no source array, the first byte becomes sourceIndex minus the starting value
            // instead.
            current = sourceIndex + -current;
        } else {
            index = 0;
        }
        while (true) {
            // sourceIndex is incremented before each read, so the first byte read is at 4 - 3 *
            // start.
            sourceIndex++;
            result[index] = (byte) current;
            int next = index + 1;
            if (index == last) {
                // This String constructor takes a high byte of 0, so each byte maps to the char
                // with the same unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[sourceIndex];
            index = next;
            current += -delta;
        }
    }

    /**
     * Called from the static initializer to set encodedBytes and encodedBase.
     */
    static void initTables() {
        encodedBytes = new byte[]{};
        encodedBase = 227;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            phaseA = (phaseB + 25) % 128;
            Class<?> cls = o.getClass();
            // Requires the exact class, so a subclass instance is never equal to a Try even if its
            // fields match.
            if (Try.class == cls) {
                Try<?, ?> other = (Try<?, ?>) o;
                T ownValue = value;
                if (ownValue != null) {
                    phaseA = (phaseB + 99) % 128;
                    // A null value matches only a null value; a non-null value uses its own
                    // equals.
                    if (!ownValue.equals(other.value)) {
                        return false;
                    }
                } else if (other.value != null) {
                    return false;
                }
                E ownError = error;
                if (ownError != null) {
                    // Throwable does not override equals, so unless E does, two failures are equal
                    // only when they hold the same exception object.
                    boolean equals = ownError.equals(other.error);
                    phaseB = (phaseA + 121) % 128;
                    return equals;
                }
                if (other.error == null) {
                    phaseA = (phaseB + 81) % 128;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int counter = phaseB;
        phaseA = (counter + 87) % 128;
        T ownValue = value;
        int zero = 0;
        int hashCode;
        // Hashes the same two fields equals compares, as 31 * hash(value) + hash(error); a value
        // hashing to 2 with no error gives 62.
        if (ownValue != null) {
            counter += 69;
            phaseA = counter % 128;
            hashCode = ownValue.hashCode();
        } else {
            hashCode = 0;
        }
        int hashCode2 = hashCode * 31;
        E ownError = error;
        return hashCode2 + (ownError != null ? ownError.hashCode() : zero);
    }

    @Override
    public final Iterator<T> iterator() {
        // A failure iterates over nothing and a success over exactly its value, so a for-each body
        // runs at most once.
        if (!hasValue()) {
            Iterator<T> iterator = Collections.<T>emptyList().iterator();
            phaseA = (phaseB + 7) % 128;
            return iterator;
        }
        phaseA = (phaseB + 113) % 128;
        return Collections.singletonList(value).iterator();
    }

    @Override
    public final String toString() {
        int i = phaseA + 63;
        phaseB = i % 128;
        if (i % 2 == 0) {
            hasValue();
            throw null;
        }
        // The success form wraps value between a prefix and suffix produced by decryptString from
        // offset arguments and interned; the failure form below wraps error the same way.
        if (hasValue()) {
            StringBuilder sb = new StringBuilder();
            int n = TextUtils.indexOf("", '0') + 128;
            Object[] prefix = new Object[1];
            decryptString(null, null, "", n, prefix);
            StringBuilder append = sb.append(((String) prefix[0]).intern()).append(value);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int n2 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127;
            Object[] suffix = new Object[1];
            decryptString(null, null, "", n2, suffix);
            String result = append.append(((String) suffix[0]).intern()).toString();
            int i2 = phaseA + 107;
            phaseB = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return result;
        }
        StringBuilder sb = new StringBuilder();
        long uptimeMillis = SystemClock.uptimeMillis();
        int n = 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] prefix = new Object[1];
        decryptString(null, null, "", n, prefix);
        StringBuilder append = sb.append(((String) prefix[0]).intern()).append(error);
        int n2 = 127 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] suffix = new Object[1];
        decryptString(null, null, "", n2, suffix);
        return append.append(((String) suffix[0]).intern()).toString();
    }

    /**
     * The three integers are combined with arithmetic and bitwise operations into a selector: 1
     * picks getValue, 2 picks optionalOf, and any other value picks recoverImpl. Callers pass a
     * pair of constants and the instance's identity hash as the third argument.
     */
    public static Object dispatch(final Object[] array, final int n, final int n2, final int n3) {
        final int notN2 = ~n2;
        final int notN3 = ~n3;
        final int mixed = notN3 | n;
        switch (n * 1773 + n2 * -885 + (~(~n | notN2) | ~(notN2 | n3) | ~(mixed | n2)) * 886
                + (n | ~(n2 | notN3)) * -1772 + ~mixed * 886) {
            default: {
                return recoverImpl(array);
            }
            case 1: {
                return getValue(array);
            }
            case 2: {
                return optionalOf(array);
            }
        }
    }

    /**
     * Maps a non-null value to Maybe.of and everything else to Maybe.empty, so the stored error is
     * not carried over.
     */
    private static Object optionalOf(final Object[] array) {
        final Try try1 = (Try) array[0];
        int i = phaseA + 65;
        int i1 = i % 128;
        phaseB = i1;
        if (i % 2 == 0) {
            final Object value = try1.value;
            int trap = 28 / 0;
            if (value == null) {
                return Maybe.empty();
            }
        } else if (try1.value == null) {
            return Maybe.empty();
        }
        i1 += 25;
        phaseA = i1 % 128;
        Maybe maybe = Maybe.of(try1.value);
        int i2 = phaseB + 81;
        phaseA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return maybe;
    }

    private static Object getValue(final Object[] array) {
        try {
            final Try try1 = (Try) array[0];
            final Object value = try1.value;
            if (value == null) {
                // If error is also null, throwing the null reference raises a
                // NullPointerException, which the catch below rethrows like any other throwable.
                throw try1.error;
            }
            int i = (phaseB = (phaseA + 109) % 128) + 39;
            phaseA = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return value;
        } catch (Throwable undeclared) {
            // Lets the checked E leave get without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    private static Object recoverImpl(final Object[] array) {
        final Try try1 = (Try) array[0];
        // array[1] must be a Mapper; recover places it there.
        final Mapper next = (Mapper) array[1];
        int i = phaseA + 83;
        phaseB = i % 128;
        if (i % 2 == 0) {
            final Object value = try1.value;
            throw null;
        }
        final Object value = try1.value;
        if (value != null) {
            // A present value wins and the mapper is not called.
            return value;
        }
        // The mapper receives the stored error, which is null for an instance built with neither a
        // value nor an error.
        final Object recovered = next.apply(try1.error);
        int i1 = phaseB + 111;
        phaseA = i1 % 128;
        if (i1 % 2 != 0) {
            int trap = 51 / 0;
        }
        return recovered;
    }

    /**
     * The cast to X is erased, so the compiler treats the throw as unchecked; the RuntimeException
     * return type only lets callers write throw sneakyThrow(t), since the method never returns.
     */
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}
