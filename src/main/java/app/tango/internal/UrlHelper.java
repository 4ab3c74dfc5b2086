/*
 * Rebuilds and parses URLs: withPath swaps in a new path while keeping the query, withQuery merges
 * a URI's existing query with a parameter map, and parseQuery, parseParams and encodeEntry turn
 * query text into entries and entries back into URL-encoded key=value text. Separator strings are
 * held as int arrays that decrypt turns into text at each use, with a 16-round block cipher whose
 * key conversion and round step are static methods found by reflection and cached in
 * ReflectionCache.methods. The static counters stateA, stateB, prevCursor and nextCursor are
 * stepped modulo 128 in many methods, and their parity picks between branches, so results depend
 * on call history. The static initializer runs initLookup first, since decrypt reads
 * lookupBytes.length.
 */
package app.tango.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class UrlHelper {
    /**
     * Byte table read by decodeString; decrypt passes its length as the base argument of that
     * call.
     */
    private static byte[] lookupBytes;
    private static int seed;
    /**
     * prevCursor and nextCursor form a pair of mod-128 counters advanced inside decrypt; in its
     * first key loop the parity of prevCursor + 25 picks the branch.
     */
    private static int prevCursor;
    private static int nextCursor;
    /**
     * stateA and stateB are package-visible mod-128 counters; each update writes one from the
     * other plus a constant, and the parity of that same sum chooses the path taken.
     */
    static int stateA;
    static int stateB;
    /**
     * Key words that decrypt runs through a reflected int-to-int method before loading them into
     * the cipher's subkeys.
     */
    private static int[] keyInts;

    // Returns the URL with the given path when its own path is empty or matches an encoded value.
    public static URL withPath(URL url, String path) {
        // The parity of stateB + 37 decides whether the method goes on; only the even case reaches
        // the rebuild below.
        stateA = (stateB + 37) % 128;
        if ((stateB + 37) % 2 != 0) {
            url.getQuery();
            url.getPath();
            throw null;
        }
        String query = url.getQuery();
        String urlPath = url.getPath();
        int pathEmpty;
        if (urlPath != null && !urlPath.isEmpty()) {
            int[] encrypted = {2056776963, -1505345646};
            // The sign of the scroll friction, mapped to 1, 0 or -1, is used as the decoded
            // length, so a positive friction gives a one-character string.
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int length = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
            Object[] decoded = new Object[1];
            decrypt(encrypted, length, decoded);
            // pathEmpty becomes 1 when the path equals the decoded string, as well as for a null
            // or empty path; any other path is kept unchanged.
            pathEmpty = urlPath.equals(((String) decoded[0]).intern()) ? 1 : 0;
        } else {
            pathEmpty = 1;
        }
        // queryEmpty is 1 when a non-empty query is present, which makes the step below re-append
        // it after a leading ?.
        int queryEmpty = query == null || query.isEmpty() ? 0 : 1;
        StringBuilder sb = new StringBuilder();
        if (pathEmpty != 0) {
            stateB = (stateA + 69) % 128;
            if ((stateA + 69) % 2 == 0) {
                "/".concat(String.valueOf(path));
                throw null;
            }
            urlPath = "/".concat(String.valueOf(path));
            stateB = (stateA + 47) % 128;
        }
        Object obj = queryEmpty != 0 ? "?".concat(String.valueOf(query)) : "";
        String newPath = sb.append(urlPath).append(obj).toString();
        try {
            // Protocol, host and port come from the original URL, and a port of -1, meaning none
            // was given, stays absent. Any fragment of url is not carried over, since only path
            // and query make up the file part.
            URL newUrl = new URL(url.getProtocol(), url.getHost(), url.getPort(), newPath);
            return newUrl;
        } catch (MalformedURLException e) {
            // The checked MalformedURLException is wrapped, so callers need not declare it.
            throw new RuntimeException(e);
        }
    }

    /**
     * The id, check and time arguments are ignored; args[0] must hold a Map.Entry with a String
     * key and value for encodeEntry.
     */
    public static Object dispatch(Object[] args, int id, int check, int time) {
        return encodeEntry(args);
    }

    /**
     * Turns one query piece into an entry: the piece is split on a decoded separator, both halves
     * are URL-decoded with Encoding.charset, and the pair built by MapHelper.dispatch is wrapped
     * by isSubclassErrorHandlingOn.protection. A split with the wrong part count, or an
     * unsupported charset, yields Protection() instead.
     */
    private static Iterable parseQuery(String param) {
        stateA = (stateB + 117) % 128;
        String[] kv;
        // Both branches decode the same words, with lengths that differ by one, and demand
        // different part counts: three pieces in one, two in the other. In the three-piece case
        // the third piece is ignored.
        if ((stateB + 117) % 2 != 0) {
            int[] encrypted = {-255836659, 21392497};
            View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] decoded = new Object[1];
            decrypt(encrypted, 0, decoded);
            kv = param.split(((String) decoded[0]).intern());
            if (kv.length != 3)
                return com.welrorel.protection.functional.isSubclassErrorHandlingOn.Protection();
        } else {
            int[] encrypted = {-255836659, 21392497};
            int length = 1 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] decoded = new Object[1];
            decrypt(encrypted, length, decoded);
            kv = param.split(((String) decoded[0]).intern());
            if (kv.length != 2)
                return com.welrorel.protection.functional.isSubclassErrorHandlingOn.Protection();
        }

        com.welrorel.protection.functional.isSubclassErrorHandlingOn return_with;

        try {
            Object arg[] = new Object[2];
            // URLDecoder turns %xx escapes and + back into characters, so a+b%3Dc becomes a b=c.
            arg[0] = URLDecoder.decode(kv[0], Encoding.charset.name());
            arg[1] = URLDecoder.decode(kv[1], Encoding.charset.name());
            return_with = com.welrorel.protection.functional.isSubclassErrorHandlingOn.protection((Map.Entry) MapHelper.dispatch(arg,
                    1957799180, -1957799179, (int) System.currentTimeMillis()));
        } catch (UnsupportedEncodingException e) {
            return com.welrorel.protection.functional.isSubclassErrorHandlingOn.Protection();
        }
        // The entry is returned only when stateA + 21 is odd.
        stateB = (stateA + 21) % 128;
        if ((stateA + 21) % 2 == 0) {
            throw null;
        } else {
            return return_with;
        }
    }

    /**
     * Example: key a b and value c&d give a+b=c%26d, since URLEncoder writes spaces as + and
     * escapes reserved characters. Keys and values must be Strings, or the casts throw
     * ClassCastException.
     */
    private static Object encodeEntry(Object arg[]) {
        Map.Entry param = (Map.Entry) arg[0];
        String s;
        try {
            s = (new StringBuilder()).append(URLEncoder.encode((String) param.getKey(), Encoding.charset.name())).
                    append('=').append(URLEncoder.encode((String) param.getValue(), Encoding.charset.name())).
                    toString();
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        // The encoded text is returned only when stateB + 123 is even.
        stateA = (stateB + 123) % 128;
        if ((stateB + 123) % 2 != 0) {
            throw null;
        } else {
            return s;
        }
    }

    /**
     * Encodes one entry through dispatch and so through encodeEntry, stepping stateA before the
     * call and stateB after it.
     */
    static CharSequence access$800(Map.Entry entry) {
        stateA = (stateB + 99) % 128;
        CharSequence sequence = (CharSequence) dispatch(new Object[]{entry}, -498265958, 498265958,
                (int) System.currentTimeMillis());
        stateB = (stateA + 11) % 128;
        return sequence;
    }

    /**
     * Parses one query piece through parseQuery, stepping the counters around it, and passes back
     * either the entry or the Protection() result.
     */
    static Iterable access$900(String s) {
        stateB = (stateA + 19) % 128;
        Iterable iterable = parseQuery(s);
        stateA = (stateB + 69) % 128;
        if ((stateB + 69) % 2 != 0) {
            int unused = 71 / 0;
        }
        return iterable;
    }

    /**
     * Gives the same encoding as access$800 without touching the counters.
     */
    private static CharSequence toPair(Map.Entry<String, String> param) {
        return (CharSequence) dispatch(new Object[]{param}, -498265958, 498265958, (int) System.currentTimeMillis());
    }

    // Returns the URI as a URL with the given parameters merged into its query.
    public static URL withQuery(URI uri, Map<String, String> params)
            throws MalformedURLException {
        // The raw query keeps its escapes and is parsed through QueryParser.parser into the value
        // that the merge below consumes.
        com.welrorel.protection.functional.isSubclassErrorHandlingOn return_with = com.welrorel.protection.functional.isSubclassErrorHandlingOn.ErrorHandler(uri.getRawQuery()).protection(QueryParser.parser);
        // params.entrySet() is wrapped as a single element, so the merge sees one collection of
        // the map's entries next to the parsed query.
        Set paramSet = Collections.singleton(params.entrySet());

        Object arg3[] = new Object[3];
        // The parsed query and the parameter entries are combined by two nested
        // addErrorHandler.ErrorHandler calls and collected into a Map by MapHelper.dispatch; since
        // a Map holds each key once, a key found in both sources appears once in the rebuilt
        // query.
        Map merged = (Map) MapHelper.dispatch(new Object[]{(Iterable) com.welrorel.protection.functional.addErrorHandler.ErrorHandler(new Object[]{(Iterable) com.welrorel.protection.functional.addErrorHandler.ErrorHandler(new Object[]{new Iterable[]{return_with,
                paramSet}}, 1506557182, -1506557181, (int) System.currentTimeMillis())}, -208189814, 208189816,
                (int) System.currentTimeMillis())}, 1299021282, -1299021280, (int) System.currentTimeMillis());
        int[] encrypted = {380856135, -56627203};
        // View.getDefaultSize(0, 0) returns 0, so the joining separator decoded here is one
        // character; parseParams decodes the same words when splitting a query.
        int length = View.getDefaultSize(0, 0) + 1;
        Object[] decoded = new Object[1];
        decrypt(encrypted, length, decoded);
        arg3[0] = ((String) decoded[0]).intern();
        arg3[1] = EntryEncoder.encoder;
        arg3[2] = merged.entrySet();
        // TextJoiner.dispatch joins the merged entries, each rendered by EntryEncoder.encoder,
        // with the separator held in arg3[0].
        String s2 = (String) TextJoiner.dispatch(arg3, -2070920140, 2070920141, (int) System.currentTimeMillis());
        StringBuilder sb = new StringBuilder().append(uri.getScheme());
        int[] encrypted1 = {657996325, -2059146006};
        // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so length1 is 3: those three decoded
        // characters sit between the scheme and the authority.
        int length1 = Color.rgb(0, 0, 0) + 16777219;
        Object[] decoded1 = new Object[1];
        decrypt(encrypted1, length1, decoded1);
        // The raw path and raw fragment are copied so existing escapes are not encoded twice; a ?
        // is added only when the merged map has entries, and a # only when a fragment exists.
        String s = sb.append(((String) decoded1[0]).intern()).
                append(uri.getAuthority()).
                append(uri.getRawPath()).
                append(merged.isEmpty() ? "" : "?".concat(String.valueOf(s2))).
                append(uri.getRawFragment() != null ? new StringBuilder("#").append(uri.getRawFragment()).toString() : "").
                toString();
        // A malformed result surfaces as the declared MalformedURLException.
        return new URL(s);
    }

    /**
     * Splits a query on the same separator that withQuery joins with, maps each piece through
     * PairParser.parser via handleToken.BuildConfig, and passes the resulting iterable through
     * addErrorHandler.ErrorHandler.
     */
    static Iterable parseParams(String query) {
        Object result;
        stateB = (stateA + 11) % 128;
        // Both branches build the result the same way and differ only in how the decoded length is
        // computed.
        if ((stateA + 11) % 2 == 0) {
            int[] encrypted = {380856135, -56627203};
            int length = 0 - ViewConfiguration.getEdgeSlop() % 24;
            Object[] decoded = new Object[1];
            decrypt(encrypted, length, decoded);
            result = com.welrorel.protection.functional.addErrorHandler.ErrorHandler(new Object[]{
                    (Iterable) com.welrorel.protection.functional.handleToken.BuildConfig(new Object[]{
                            PairParser.parser, query.split(((String) decoded[0]).intern())
                    }, 1389428971, -1389428970, (int) System.currentTimeMillis())
            }, -208189814, 208189816, (int) System.currentTimeMillis());
        } else {
            int[] encrypted = {380856135, -56627203};
            int length = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] decoded = new Object[1];
            decrypt(encrypted, length, decoded);
            result = com.welrorel.protection.functional.addErrorHandler.ErrorHandler(new Object[]{
                    (Iterable) com.welrorel.protection.functional.handleToken.BuildConfig(new Object[]{
                            PairParser.parser, query.split(((String) decoded[0]).intern())
                    }, 1389428971, -1389428970, (int) System.currentTimeMillis())
            }, -208189814, 208189816, (int) System.currentTimeMillis());
        }
        return (Iterable) result;
    }

    /**
     * Parses a full query string through parseParams, stepping stateA before the call and stateB
     * after it.
     */
    static Iterable access$1000(String s) {
        stateA = (stateB + 45) % 128;
        Iterable iterable = parseParams(s);
        stateB = (stateA + 79) % 128;
        return iterable;
    }

    // Decodes an encrypted string of the given length into out[0].
    private static void decrypt(int[] data, int length, Object[] out) {
        try {
            // CipherState carries the block position and the left and right words between this
            // method and the reflected calls, which receive it as arguments.
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] keys = keyInts;
            Throwable failure;
            decode:
            {
                // keyInts is first run element by element through a static int-to-int method
                // looked up by reflection and cached in ReflectionCache.methods under 1500317265,
                // so the lookup and decodeString run only on a cache miss.
                if (keys != null) {
                    prevCursor = (nextCursor + 109) % 128;
                    int count = keys.length;
                    int[] converted = new int[count];
                    int k = 0;
                    while (k < count) {
                        int step = prevCursor + 25;
                        nextCursor = step % 128;
                        if (step % 2 == 0) {
                            int key = keys[k];
                            int value;
                            try {
                                Object[] callArgs = {key};
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(1500317265);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    // The class comes from ReflectionCache.loadClass, with
                                    // arguments computed from platform constants, and the method
                                    // name from decodeString.
                                    Class type = (Class) ReflectionCache.loadClass((char) ((scrollFriction > 0.0F ? 1
                                            : scrollFriction == 0.0F ? 0 : -1) + 51337),
                                            View.getDefaultSize(0, 0) + 1698,
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 34);
                                    byte start = (byte) -1;
                                    byte end = (byte) lookupBytes.length;
                                    Object[] name = new Object[1];
                                    decodeString(start, (byte) (start + 1), end, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    cache.put(1500317265, method);
                                }
                                // Any exception from the lookup or the invocation is saved in
                                // failure and ends decoding by leaving the labelled block.
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            converted[k] = value;
                            k %= 1;
                        } else {
                            int key = keys[k];
                            int value;
                            try {
                                Object[] callArgs = {key};
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(1500317265);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (51338 - TextUtils.indexOf("", "")),
                                            1698 - (ViewConfiguration.getEdgeSlop() >> 16),
                                            View.MeasureSpec.getSize(0) + 34);
                                    byte start = (byte) -1;
                                    byte end = (byte) lookupBytes.length;
                                    Object[] name = new Object[1];
                                    decodeString(start, (byte) (start + 1), end, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    cache.put(1500317265, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            converted[k] = value;
                            k++;
                        }
                    }
                    keys = converted;
                }
                // The subkey array is sized from the converted key count, then filled with count
                // elements from a second conversion of keyInts.
                int count = keys.length;
                int[] subkeys = new int[count];
                int[] source = keyInts;
                if (source != null) {
                    prevCursor = (nextCursor + 103) % 128;
                    int sourceCount = source.length;
                    int[] converted = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        prevCursor = (nextCursor + 107) % 128;
                        int key = source[k];
                        int value;
                        try {
                            Object[] callArgs = {key};
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(1500317265);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (KeyEvent.keyCodeFromString("")
                                        + 51338), (ViewConfiguration.getWindowTouchSlop() >> 8) + 1698,
                                        34 - (ViewConfiguration.getTouchSlop() >> 8));
                                byte start = (byte) -1;
                                byte end = (byte) lookupBytes.length;
                                Object[] name = new Object[1];
                                decodeString(start, (byte) (start + 1), end, name);
                                method = type.getMethod((String) name[0], int.class);
                                cache.put(1500317265, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        converted[k] = value;
                    }
                    source = converted;
                }
                System.arraycopy(source, 0, subkeys, 0, count);
                state.index = 0;
                rounds:
                while (true) {
                    int index = state.index;
                    // Decoding ends once state.index reaches the end of the data; only the first
                    // length chars of the buffer become the result, so padding chars from the last
                    // block are dropped.
                    if (index >= data.length) {
                        out[0] = new String(chars, 0, length);
                        return;
                    }
                    int word = data[index];
                    // Each int is split into its high and low 16 bits, and left and right rebuild
                    // the two ints from those halves.
                    char c0 = block[0] = (char) (word >> 16);
                    char c1 = block[1] = (char) word;
                    char c2 = block[2] = (char) (data[index + 1] >> 16);
                    index++;
                    char c3 = block[3] = (char) data[index];
                    state.left = (c0 << 16) + c1;
                    state.right = (c2 << 16) + c3;
                    // toggleKeys is applied to subkeys before and after every block.
                    CipherState.toggleKeys(subkeys);
                    for (int round = 0; round < 16; round++) {
                        // Each round XORs left with subkeys[round] and feeds it through
                        // roundFunction and then a reflected method cached under 1744296457, which
                        // also receives the state; right then moves into left, and that method's
                        // result becomes right.
                        int mixed = CipherState.roundFunction(state.left ^= subkeys[round]);
                        int value;
                        try {
                            Object[] callArgs = new Object[4];
                            callArgs[3] = state;
                            callArgs[2] = state;
                            callArgs[1] = mixed;
                            callArgs[0] = state;
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(1744296457);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) TextUtils.getOffsetAfter("", 0),
                                        View.MeasureSpec.getSize(0) + 2060, ImageFormat.getBitsPerPixel(0) + 46);
                                byte start = (byte) -1;
                                byte next = (byte) (start + 1);
                                Object[] name = new Object[1];
                                decodeString(start, next, (byte) next, name);
                                method = type.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                                cache.put(1744296457, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break rounds;
                        }
                        state.left = state.right;
                        state.right = value;
                    }
                    int left = state.left;
                    int right = state.right;
                    // After the rounds the last swap is undone and the halves are whitened with
                    // subkeys[16] and subkeys[17], then split back into four chars.
                    int newRight = left ^ subkeys[16];
                    state.right = newRight;
                    int newLeft = right ^ subkeys[17];
                    state.left = newLeft;
                    block[0] = (char) (newLeft >>> 16);
                    block[1] = (char) newLeft;
                    block[2] = (char) (newRight >>> 16);
                    block[3] = (char) newRight;
                    CipherState.toggleKeys(subkeys);
                    // position is read from state.index because the local index was advanced only
                    // for reading, so each block writes its chars from 2 * state.index.
                    int position = state.index;
                    chars[position * 2] = block[0];
                    chars[position * 2 + 1] = block[1];
                    chars[position * 2 + 2] = block[2];
                    chars[position * 2 + 3] = block[3];
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = state;
                        callArgs[0] = state;
                        Map cache = ReflectionCache.methods;
                        // The loop ends only when state.index reaches data.length, and nothing
                        // shown here changes it, so this reflected call on the state must move it
                        // on; a step of two words keeps each block's four chars from overlapping.
                        Object method = cache.get(-1214222210);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionType(0L)
                                    + 34321), 1655 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    43 - TextUtils.indexOf("", "", 0));
                            byte start = (byte) -1;
                            byte next = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeString(start, next, (byte) (next | 7), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-1214222210, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    prevCursor = (nextCursor + 69) % 128;
                }
            }
            // Reflection wraps an invoked method's exception in InvocationTargetException, so its
            // cause is thrown when present, and otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables pass out unwrapped.
            throw rethrow(thrown);
        }
    }

    // Builds a short string from lookupBytes into out[0].
    private static void decodeString(short start, short count, byte base, Object[] out) {
        // The result has 1 - 3 * count bytes: the first is base + 107, and each later byte
        // subtracts the next lookupBytes entry, read from index start + 5 onward, from the running
        // value, wrapping to a byte. Every call in this class passes count 0, so it yields one
        // byte and never reads the table. With a high byte of 0, String(byte[], int) maps each
        // byte to the char of its unsigned value.
        int index = start + 4;
        int value = base + 107;
        int length = count * 3;
        byte[] source = lookupBytes;
        byte[] bytes = new byte[1 - length];
        int last = 0 - length;
        int position;
        if (source == null) {
            // With no table, the first byte is start + 4 - (base + 107) instead.
            value = index + -value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -source[index];
            position = nextPosition;
        }
    }

    static {
        // initLookup runs first, so lookupBytes is set before any decrypt reads its length; the
        // two counter pairs then start at 0 and 1.
        initLookup();
        prevCursor = 0;
        nextCursor = 1;
        stateA = 0;
        stateB = 1;
        keyInts = new int[]{
        };
    }

    /**
     * Calling this again replaces the table that decodeString and decrypt read, and resets seed to
     * 255.
     */
    static void initLookup() {
        lookupBytes = new byte[]{
        };
        seed = 255;
    }

    /**
     * Because T is erased, the cast is unchecked and the throwable escapes as itself, checked or
     * not; the RuntimeException return type only lets callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
