/*
 * Builds map entries and unmodifiable maps through a single dispatch method. Each public method
 * packs its arguments into an array and passes a fixed key pair plus the current time. dispatch
 * routes on the key pair: it makes an entry, copies an iterable into a HashMap, or calls
 * fromArray, which wraps the array as a list and dispatches again to the iterable path. phase and
 * state are shared modulo-128 counters that these steps update.
 */
package app.tango.guard;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class MapUtil {
    private static int phase = 1;
    private static int state;

    @SafeVarargs
    public static <K, V> Map<K, V> fromEntries(Map.Entry<K, V>... entries) {
        return (Map) dispatch(new Object[]{entries}, -824498365, 824498365, (int) System.currentTimeMillis());
    }

    public static <K, V> Map<K, V> fromIterable(Iterable<Map.Entry<K, V>> iterable) {
        return (Map) dispatch(new Object[]{iterable}, 1299021282, -1299021280, (int) System.currentTimeMillis());
    }

    private static Object fromArray(Object[] args) {
        Map.Entry[] entries = (Map.Entry[]) args[0];
        int counter = -2 - ~(state + 32);
        phase = counter % 128;
        boolean trap = counter % 2 == 0;
        // Arrays.asList wraps the array without copying it, and the key pair sums to 2, so the
        // iterable path below builds the map.
        Object[] forwarded = {Arrays.asList(entries)};
        long currentTimeMillis = System.currentTimeMillis();
        if (trap) {
            Map map = (Map) dispatch(forwarded, 1299021282, -1299021280, (int) currentTimeMillis);
            throw null;
        }
        return (Map) dispatch(forwarded, 1299021282, -1299021280, (int) currentTimeMillis);
    }

    public static <K, V> Map.Entry<K, V> entryOf(K key, V value) {
        return (Map.Entry) dispatch(new Object[]{key, value}, 1957799180, -1957799179, (int) System.currentTimeMillis());
    }

    // Picks the operation from the two key arguments and the seed.
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        int notSecond = ~second;
        int neither = ~(seed | second);
        // The expression reduces to first + second, and the seed cancels out. For example,
        // 1957799180 + (-1957799179) = 1 selects the entry, 1299021282 - 1299021280 = 2 selects
        // the iterable path, and the fromEntries pair sums to 0, which falls through to fromArray.
        int selector = first * -391 + second * -195 + (~(notSecond | first) | neither) * -196 + (second | first) * 392
                + (~(~first | notSecond) | neither) * 196;
        if (selector == 1) {
            // SimpleEntry accepts null keys and values and stays mutable through setValue.
            Map.Entry entry = new AbstractMap.SimpleEntry(args[0], args[1]);
            int current = phase;
            int low = current & 63;
            state = (low + ((current ^ 63) | low)) % 128;
            return entry;
        } else if (selector != 2) {
            return fromArray(args);
        } else {
            Iterable iterable = (Iterable) args[0];
            HashMap hashMap = new HashMap();
            Iterator iterator = iterable.iterator();
            int next = ((state | 71) << 1) - (state ^ 71);
            while (true) {
                phase = next % 128;
                if (!iterator.hasNext()) {
                    break;
                }
                phase = ((state & 63) + (state | 63)) % 128;
                Map.Entry entry = (Map.Entry) iterator.next();
                // A later entry with an equal key overwrites the earlier one, so the last
                // duplicate wins.
                hashMap.put(entry.getKey(), entry.getValue());
                next = ((state | 40) << 1) - (state ^ 40) - 1;
            }
            // The view wraps a HashMap created here, so later changes to the source iterable do
            // not show through.
            Map unmodifiableMap = Collections.unmodifiableMap(hashMap);
            int current = phase;
            int low = current & 119;
            int high = (current ^ 119) | low;
            state = ((low ^ high) + ((high & low) << 1)) % 128;
            return unmodifiableMap;
        }
    }
}
