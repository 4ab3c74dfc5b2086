/*
 * Holds an ordered list of JSON values and turns it into text and back. The reader constructor
 * parses bracketed input from a JsonTokener. The other constructors build the list from a
 * Collection or from any Java array. add() passes through dispatch() to addItem(), which checks
 * each value before storing it. write() serializes the list with optional indentation, and
 * toString() renders it compactly through render(). Error messages come from decodeString(), which
 * loads its mixing function by reflection. The static int fields are shared by every instance and
 * are stepped modulo 128 by most methods, and the parity of each sum chooses between code
 * branches.
 */
package app.tango.o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class JsonArray implements Iterable<Object>, ReportList, app.tango.shield.PayloadNode, onPageStarted {
    /**
     * cipherCounter and cipherParity are touched only by decodeString, where each update adds a
     * constant to the other field and reduces it modulo 128.
     */
    private static int cipherCounter;
    private static int cipherParity;
    /**
     * failureState and handleState are shared across all instances and updated without
     * synchronization by add, iterator, size, toString and write; their parity decides which
     * branch those methods take.
     */
    private static int failureState;
    /**
     * Set to an empty array by initEncoded and read by decodeChunk.
     */
    private static byte[] encoded;
    private static int encodedSeed;
    /**
     * These four key characters are fixed in the static initializer and fed into every mixing
     * round of decodeString.
     */
    private static char secondShiftKey;
    private static char secondRoundKey;
    private static char firstShiftKey;
    private static char firstRoundKey;
    private static int handleState;

    /**
     * Backing list in insertion order; JsonObject.NULL marks elements that were elided in parsed
     * input.
     */
    private final ArrayList<Object> items;

    public JsonArray() {
        this.items = new ArrayList<>();
    }

    /**
     * Parses "[...]" after skipping whitespace via nextClean. A comma where a value is expected
     * stores JsonObject.NULL, and a comma just before ']' is accepted. For example, "[1,,2]" reads
     * 1, then sees ',' followed by ',', steps back, adds NULL, then reads 2 and stops at ']',
     * giving [1, NULL, 2]; "[1,]" yields only [1].
     */
    public JsonArray(final JsonTokener reader) {
        this();
        // Every syntax error builds a message with decodeString and hands the reader plus that
        // message to JsonTokener.dispatch, whose result is thrown as a JsonException.
        if (reader.nextClean() != '[') {
            final int length = ImageFormat.getBitsPerPixel(0) + 37;
            final Object[] args = new Object[2];
            args[0] = reader;
            final Object[] message = new Object[1];
            decodeString("", length, message);
            args[1] = ((String) message[0]).intern();
            throw (JsonException) JsonTokener.dispatch(args, -141988112, 141988112, System.identityHashCode(reader));
        }
        char code = reader.nextClean();
        // A zero character straight after '[' is rejected before any element is read.
        if (code == '\0') {
            final int length = 21 - Gravity.getAbsoluteGravity(0, 0);
            final Object[] args2 = new Object[2];
            args2[0] = reader;
            final Object[] message2 = new Object[1];
            decodeString("", length, message2);
            args2[1] = ((String) message2[0]).intern();
            throw (JsonException) JsonTokener.dispatch(args2, -141988112, 141988112, System.identityHashCode(reader));
        }
        // "[]" skips this block and leaves the list empty.
        if (code != ']') {
            // Pushes the first character back so the loop below reads it again as the start of an
            // element.
            reader.back();
            while (true) {
                // A comma in value position means an omitted element. back() leaves the comma for
                // the separator check further down, so the loop does not consume it twice.
                if (reader.nextClean() == ',') {
                    reader.back();
                    this.items.add(JsonObject.NULL);
                } else {
                    reader.back();
                    this.items.add(reader.nextValue());
                }
                code = reader.nextClean();
                if (code == '\0') {
                    final long globalTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    final int length = (globalTimeout < 0L ? -1 : globalTimeout == 0L ? 0 : 1) + 20;
                    final Object[] args3 = new Object[2];
                    args3[0] = reader;
                    final Object[] message3 = new Object[1];
                    decodeString("", length, message3);
                    args3[1] = ((String) message3[0]).intern();
                    throw (JsonException) JsonTokener.dispatch(args3, -141988112, 141988112, System.identityHashCode(reader));
                }
                // After a separating comma, a ']' ends the array; otherwise the character is
                // pushed back to start the next element.
                if (code == ',') {
                    code = reader.nextClean();
                    if (code == '\0') {
                        final float maxVolume = AudioTrack.getMaxVolume();
                        final int length = 22 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        final Object[] args4 = new Object[2];
                        args4[0] = reader;
                        final Object[] message4 = new Object[1];
                        decodeString("", length, message4);
                        args4[1] = ((String) message4[0]).intern();
                        throw (JsonException) JsonTokener.dispatch(args4, -141988112, 141988112, System.identityHashCode(reader));
                    }
                    if (code == ']') {
                        return;
                    }
                    reader.back();
                } else {
                    // After an element, only ',' or ']' may follow; anything else is an error.
                    if (code == ']') {
                        return;
                    }
                    final int length = ExpandableListView.getPackedPositionChild(0L) + 22;
                    final Object[] args5 = new Object[2];
                    args5[0] = reader;
                    final Object[] message5 = new Object[1];
                    decodeString("", length, message5);
                    args5[1] = ((String) message5[0]).intern();
                    throw (JsonException) JsonTokener.dispatch(args5, -141988112, 141988112, System.identityHashCode(reader));
                }
            }
        }
    }

    /**
     * A null collection gives an empty array. Elements go through JsonObject.wrap and are added to
     * items directly, so unlike add() they skip testValidity.
     */
    public JsonArray(final Collection<?> source) {
        if (source == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = new ArrayList<>(source.size());
            for (final Object value : source) {
                this.items.add(JsonObject.wrap(value));
            }
        }
    }

    /**
     * Accepts any array type, primitive ones included, because Array.get boxes each element; every
     * element is wrapped and then goes through add(), so testValidity applies. A non-array
     * argument throws JsonException, and a null argument fails at getClass().
     */
    public JsonArray(final Object arrayValue) {
        this();
        if (arrayValue.getClass().isArray()) {
            final int length = Array.getLength(arrayValue);
            this.items.ensureCapacity(length);
            for (int i = 0; i < length; ++i) {
                this.add(JsonObject.wrap(Array.get(arrayValue, i)));
            }
        } else {
            final int keyEventFlags = KeyEvent.getMaxKeyCode() >> 16;
            final Object[] message = new Object[1];
            decodeString("", 66 - keyEventFlags, message);
            throw new JsonException(((String) message[0]).intern());
        }
    }

    /**
     * Returns this for chaining. The identity hash and the two constants are passed along, but
     * dispatch ignores them and calls addItem with {this, value}.
     */
    public final JsonArray add(final Object value) {
        final int hash = System.identityHashCode(this);
        final Object[] args = {this, value};
        return (JsonArray) dispatch(args, 252523732, -252523732, hash);
    }

    /**
     * Unpacks {array, value} from args; testValidity runs before the append, so a value it rejects
     * is never stored.
     */
    private static Object addItem(final Object[] args) {
        final JsonArray array = (JsonArray) args[0];
        final Object value = args[1];
        int b = handleState + 75;
        failureState = b % 128;
        if (b % 2 != 0) {
            JsonObject.testValidity(value);
            array.items.add(value);
            final int trap = 22 / 0;
        } else {
            JsonObject.testValidity(value);
            array.items.add(value);
        }
        b = failureState + 125;
        handleState = b % 128;
        if (b % 2 == 0) {
            throw null;
        }
        return array;
    }

    @Override
    public final Iterator<Object> iterator() {
        final int a = failureState + 79;
        handleState = a % 128;
        if (a % 2 == 0) {
            this.items.iterator();
            throw null;
        }
        return this.items.iterator();
    }

    /**
     * Used by write so the element count is read once before serializing.
     */
    private int size() {
        failureState = (handleState + 55) % 128;
        final int size = this.items.size();
        failureState = (handleState + 99) % 128;
        return size;
    }

    /**
     * Produces compact text with no indentation; any Exception during rendering is swallowed and
     * null is returned instead of text.
     */
    @Override
    public final String toString() {
        final int a = failureState + 17;
        handleState = a % 128;
        final String text;
        try {
            if (a % 2 == 0) {
                this.render();
                throw null;
            }
            text = this.render();
        } catch (final Exception ex) {
            return null;
        }
        final int b = handleState + 83;
        failureState = b % 128;
        if (b % 2 != 0) {
            final int trap = 27 / 0;
        }
        return text;
    }

    /**
     * The StringWriter is private to this call; write(writer, 0, 0) puts in no newlines.
     */
    private String render() {
        final StringWriter writer = new StringWriter();
        synchronized (writer.getBuffer()) {
            return this.write(writer, 0, 0).toString();
        }
    }

    /**
     * indent is the step added for each nesting level and indentCurrent is the current column. A
     * single element is written inline. With indent 2, indentCurrent 0 and items [1,2], the loop
     * writes '[', newline, indent 2, "1", then ',', newline, indent 2, "2", then newline, indent
     * 0, ']', giving a bracket on its own line at each end.
     */
    public final Writer write(final Writer writer, final int indent, final int indentCurrent) {
        try {
            int a = handleState + 1;
            failureState = a % 128;
            final int size;
            if (a % 2 != 0) {
                size = this.size();
                writer.write(101);
            } else {
                size = this.size();
                // Writes '[' (character code 91).
                writer.write(91);
            }
            // One element is written on the bracket line, with no newline and the caller's
            // indentation passed through.
            if (size == 1) {
                failureState = (handleState + 61) % 128;
                try {
                    JsonObject.writeValue(writer, this.items.get(0), indent, indentCurrent);
                } catch (final Exception cause) {
                    // A failure on the only element is wrapped in a JsonException that keeps the
                    // original cause.
                    final int length = 43 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    final Object[] message = new Object[1];
                    decodeString("", length, message);
                    throw new JsonException(((String) message[0]).intern(), cause);
                }
            } else if (size != 0) {
                failureState = (handleState + 77) % 128;
                // Nested values are written at one step deeper than this array's own column.
                final int newIndent = indentCurrent + indent;
                boolean needsComma = false;
                int i = 0;
                while (i < size) {
                    a = handleState + 11;
                    failureState = a % 128;
                    if (a % 2 != 0) {
                        throw null;
                    }
                    if (needsComma) {
                        // A comma goes before every element except the first.
                        writer.write(44);
                    }
                    // With indent 0 no newlines are written, which gives the compact form.
                    if (indent > 0) {
                        failureState = (handleState + 59) % 128;
                        writer.write(10);
                    }
                    JsonObject.indent(writer, newIndent);
                    try {
                        JsonObject.writeValue(writer, this.items.get(i), indent, newIndent);
                        // i is advanced only after a successful write, so a failure reports the
                        // index of the element that failed.
                        ++i;
                        needsComma = true;
                    } catch (final Exception cause) {
                        final int length = View.getDefaultSize(0, 0) + 42;
                        final Object[] message = new Object[1];
                        decodeString("", length, message);
                        // The failing index is appended to the decoded message text.
                        throw new JsonException(new StringBuilder().append(((String) message[0]).intern()).append(i).toString(), cause);
                    }
                }
                // The closing bracket gets its own line, indented back to the array's column.
                if (indent > 0) {
                    failureState = (handleState + 17) % 128;
                    writer.write(10);
                    handleState = (failureState + 35) % 128;
                }
                JsonObject.indent(writer, indentCurrent);
            }
            writer.write(93);
            return writer;
        } catch (final IOException cause2) {
            throw new JsonException(cause2);
        }
    }

    // Routed entry point behind add(Object)
    public static Object dispatch(final Object[] args, final int id, final int offset, final int hash) {
        // id, offset and hash are not used; every call goes to addItem.
        return addItem(args);
    }

    // Decodes an obfuscated string: each character pair goes through 16 rounds of a
    // reflectively loaded mixing function, then the cursor is advanced reflectively.
    private static void decodeString(final String input, final int length, final Object[] result) {
        try {
            final int a = cipherCounter + 55;
            cipherParity = a % 128;
            if (a % 2 == 0) {
                throw null;
            }
            // output has one slot for each input character, and the final String takes its first
            // length characters, so length must not exceed that count or the String constructor
            // throws.
            final char[] chars = (input != null) ? input.toCharArray() : null;
            final DecodeState state = new DecodeState();
            final char[] output = new char[chars.length];
            state.position = 0;
            final char[] scratch = new char[2];
            // Characters are processed two at a time. state.position is advanced only by the
            // reflectively invoked method below, so the loop depends on that call to end.
            while (state.position < chars.length) {
                final int position = state.position;
                final int b = cipherParity + 37;
                cipherCounter = b % 128;
                if (b % 2 != 0) {
                    scratch[1] = chars[position];
                    scratch[0] = chars[position >> 1];
                } else {
                    scratch[0] = chars[position];
                    scratch[1] = chars[position + 1];
                }
                // seed begins at 58224 and drops by 40503 after each of the 16 rounds, so after
                // round one it is 17721 and after round two it is -22782.
                int seed = 58224;
                for (int round = 0; round < 16; ++round) {
                    cipherCounter = (cipherParity + 21) % 128;
                    final char right = scratch[1];
                    final char left = scratch[0];
                    // By Java precedence this is (left + seed) XOR ((left << 4) + key). The key is
                    // the low 16 bits of the shift key XORed with the long constant.
                    final int mixed = left + seed ^ (left << 4) + (char) (int) (firstShiftKey ^ 0xcb0ebd70b7e5deaL);
                    final int shifted = left >>> 5;
                    final char roundKey = firstRoundKey;
                    final Map methodCache = DynamicLoader.methods;
                    final char firstValue;
                    try {
                        // The Method is cached in DynamicLoader.methods under a fixed key, so
                        // reflective lookup happens only on first use. Both halves of a round
                        // share that key, so whichever half runs first fills it.
                        Object method = methodCache.get(169902668);
                        if (method == null) {
                            final Class<?> loadClass = (Class<?>) DynamicLoader.loadClass((char) (ViewConfiguration.getLongPressTimeout() >> 16), TextUtils.indexOf("", "") + 732, View.MeasureSpec.getMode(0) + 44);
                            final byte start = (byte) -1;
                            final byte base = (byte) (start + 1);
                            final Object[] array = new Object[1];
                            decodeChunk(start, base, base, array);
                            method = loadClass.getMethod((String) array[0], int.class, int.class, int.class, int.class);
                            methodCache.put(169902668, method);
                        }
                        firstValue = (Character) ((Method) method).invoke(null, (int) right, mixed, shifted, (int) roundKey);
                    } catch (final Throwable failure) {
                        final Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    // Each round first replaces the right character using the left one, then
                    // replaces the left character using the new right one.
                    scratch[1] = firstValue;
                    final char left2 = scratch[0];
                    final int mixed2 = firstValue + seed ^ (firstValue << 4) + (char) (int) (secondShiftKey ^ 0xcb0ebd70b7e5deaL);
                    final int shifted2 = firstValue >>> 5;
                    final char roundKey2 = secondRoundKey;
                    final char secondValue;
                    try {
                        Object method = methodCache.get(169902668);
                        if (method == null) {
                            final Class<?> loadClass2 = (Class<?>) DynamicLoader.loadClass((char) (Color.rgb(0, 0, 0) + 16777216), 731 - TextUtils.indexOf("", '0'), Gravity.getAbsoluteGravity(0, 0) + 44);
                            final byte start = (byte) -1;
                            final byte base = (byte) (start + 1);
                            final Object[] array2 = new Object[1];
                            decodeChunk(start, base, base, array2);
                            method = loadClass2.getMethod((String) array2[0], int.class, int.class, int.class, int.class);
                            methodCache.put(169902668, method);
                        }
                        secondValue = (Character) ((Method) method).invoke(null, (int) left2, mixed2, shifted2, (int) roundKey2);
                    } catch (final Throwable failure) {
                        final Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    scratch[0] = secondValue;
                    seed -= 40503;
                    cipherCounter = (cipherParity + 111) % 128;
                }
                // The mixed pair is stored at the position it was read from, before the reflective
                // call moves the cursor.
                final int current = state.position;
                output[current] = scratch[0];
                output[current + 1] = scratch[1];
                try {
                    final Map methodCache = DynamicLoader.methods;
                    Object method = methodCache.get(-513506051);
                    if (method == null) {
                        final float origin = PointF.length(0.0F, 0.0F);
                        method = ((Class<?>) DynamicLoader.loadClass((char) (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1), 234 - (ViewConfiguration.getLongPressTimeout() >> 16), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 44)).getMethod("", Object.class, Object.class);
                        methodCache.put(-513506051, method);
                    }
                    ((Method) method).invoke(null, state, state);
                } catch (final Throwable failure) {
                    final Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            result[0] = new String(output, 0, length);
        } catch (final Throwable undeclared) {
            // Routes any Throwable, checked ones included, through rethrow so the method needs no
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable be thrown from a method that does not
     * declare it; the RuntimeException return type is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Builds size*2+1 bytes. The first byte is base*2+101, adjusted only when data is null, and
     * each later byte subtracts data[i] from the running value, starting at index offset+5. The
     * String(byte[], int) constructor forms each char from high byte 0 and the low 8 bits of each
     * byte.
     */
    private static void decodeChunk(final short offset, final short base, final byte size, final Object[] out) {
        int i = 4 + offset;
        final byte[] data = JsonArray.encoded;
        int a = base * 2 + 101;
        // With size 0, as both callers pass, count is 1, so only the initial value is written and
        // data is never indexed.
        final int count = size * 2 + 1;
        final byte[] result = new byte[count];
        int b = 0;
        if (data == null) {
            a = -a + count;
        }
        while (true) {
            i++;
            result[b] = (byte) a;
            if (++b == count) {
                out[0] = new String(result, 0);
                return;
            }
            a = -data[i] + a;
        }
    }

    /**
     * Must run before decodeChunk reads encoded; the static initializer calls it first.
     */
    static void initEncoded() {
        JsonArray.encoded = new byte[0];
        JsonArray.encodedSeed = 60;
    }

    static {
        // Sets up encoded before the counters and round keys that decodeString reads are assigned.
        initEncoded();
        JsonArray.cipherCounter = 0;
        JsonArray.cipherParity = 1;
        JsonArray.failureState = 0;
        JsonArray.handleState = 1;
        JsonArray.secondShiftKey = '\u104c';
        JsonArray.secondRoundKey = '\uee44';
        JsonArray.firstShiftKey = '\u9779';
        JsonArray.firstRoundKey = '\uaa34';
    }
}
