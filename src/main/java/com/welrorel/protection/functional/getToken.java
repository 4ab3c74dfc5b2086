/*
 * Finds the first element of an Iterable that a predicate accepts. The public getToken packs the
 * iterable and predicate into an Object array and passes it to the four-int dispatcher. The
 * dispatcher routes it to the private one-argument getToken, which takes a fresh iterator and
 * dispatches again, this time to findFirst, where the walk happens. The static index and counter
 * ints are rewritten on every pass and shared by all calls in the process.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

public final class getToken {
    /**
     * Both statics are reduced modulo 128 after each update, so they stay within -127..127.
     * findFirst reads them to choose between its two loop branches.
     */
    private static int index;
    private static int counter;

    /**
     * The predicate's BuildConfig must return a non-null Boolean, because findFirst unboxes it.
     * Elements are pulled one at a time, and only as far as the first match.
     */
    public static <T> isSubclassErrorHandlingOn<T> getToken(Iterable<T> $receiver, access100<? super T, Boolean> predicate) {
        return (isSubclassErrorHandlingOn) getToken(new Object[]{$receiver, predicate}, 1733107390, -1733107390, (int) System.currentTimeMillis());
    }

    // Picks the operation encoded in the key arguments: search over an iterable or over an iterator.
    public static Object getToken(Object[] stringArray, int n, int n2, int n3) {
        int n4 = ~n2;
        int n5 = ~(n4 | n3);
        // A selector other than 1 sends the array to the iterable handler, which expects
        // {Iterable, predicate}. A selector of 1 sends it to findFirst, which expects {Iterator,
        // predicate}. Slot 0 must therefore match the key passed, or the cast throws
        // ClassCastException.
        return n * -244 + n2 * 246 + (~(~n3 | n4) | ~(n4 | n)) * -245 + n5 * -245 + (n | n5) * 245 != 1 ? getToken(stringArray) : findFirst(stringArray);
    }

    private static <T> isSubclassErrorHandlingOn<T> fromIterator(Iterator<T> iterator, access100<? super T, Boolean> access100) {
        return (isSubclassErrorHandlingOn) getToken(new Object[]{iterator, access100}, 713451385, -713451384, (int) System.currentTimeMillis());
    }

    // Returns the first element accepted by the predicate, or an empty result.
    private static Object findFirst(Object[] stringArray) {
        Iterator iterator = (Iterator) stringArray[0];
        access100 access100 = (access100) stringArray[1];
        // Each pass consumes exactly one element, and a match returns at once, so later elements
        // are never read.
        while (iterator.hasNext()) {
            int n2 = index;
            int n3 = (n2 ^ 0x74) + ((n2 & 0x74) << 1);
            int n4 = ~n3 + (n3 << 1);
            counter = n4 % 128;
            Object t;
            isSubclassErrorHandlingOn result;
            int n;
            if (n4 % 2 == 0) {
                t = iterator.next();
                boolean bl = (Boolean) access100.BuildConfig(t);
                int n5 = 95 / 0;
                if (bl) {
                    result = isSubclassErrorHandlingOn.protection(t);
                    n = counter;
                    index = ((n & ~0x3F | ~n & 0x3F) + ((n & 0x3F) << 1)) % 128;
                    return result;
                }
            } else {
                t = iterator.next();
                // Because the predicate's result is unboxed, a null return throws
                // NullPointerException instead of counting as a rejection.
                if ((Boolean) access100.BuildConfig(t)) {
                    result = isSubclassErrorHandlingOn.protection(t);
                    n = counter;
                    index = ((n & ~0x3F | ~n & 0x3F) + ((n & 0x3F) << 1)) % 128;
                    return result;
                }
            }
            n2 = index;
            n = n2 & 0x51;
            counter = (n - ~(n2 ^ 0x51 | n) - 1) % 128;
        }
        // Reached when the iterator runs out with no match, including when it was empty from the
        // start. The result then comes from Protection() rather than protection(t).
        isSubclassErrorHandlingOn result = isSubclassErrorHandlingOn.Protection();
        int n = counter;
        int n3 = n & 0x19;
        int n4 = -(-(n | 0x19));
        int n5 = ((n3 | n4) << 1) - (n4 ^ n3);
        index = n5 % 128;
        if (n5 % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Takes a new iterator from the iterable on each call, so repeated searches over the same
     * iterable each start from its first element.
     */
    private static Object getToken(Object[] stringArray) {
        Iterable iterable = (Iterable) stringArray[0];
        access100 access100 = (access100) stringArray[1];
        int n = (int) System.currentTimeMillis();
        int n1 = ~n;
        int n2 = ~(n1 ^ 0xEAF5AB9A | n1 & 0xEAF5AB9A);
        int n3 = ~n2 & 0x5005020 | 0xFAFFAFDF & n2;
        int n4 = n2 & 0x5005020;
        int n5 = -~-(-((n4 & n3 | n3 ^ n4) * -712));
        int n6 = ((0xD4E180C2 | n5) << 1) - (n5 ^ 0xD4E180C2) - 1;
        int n7 = 0xB0DE2E47 ^ n1;
        int n8 = 0xB0DE2E47 & n1;
        int n9 = n7 & n8 | n7 ^ n8;
        int n10 = n9 & 0xEAF5AB9A;
        int n11 = 0xEFF5FBBA ^ n;
        int n12 = n & 0xEFF5FBBA;
        int n13 = (~(n12 & n11 | n11 ^ n12) | ~((n9 | 0xEAF5AB9A) & ~n10 | n10)) * -712;
        int n14 = (n6 ^ n13 | n6 & n13) << 1;
        int n15 = -(n13 & ~n6 | ~n13 & n6);
        int n16 = ((n14 | n15) << 1) - (n15 ^ n14);
        int n17 = n1 | 0xEAF5AB9A;
        int n18 = (n17 | ~n17) & ~n17;
        int n19 = (n18 & 0xB0DE2E47 | 0xB0DE2E47 ^ n18) * 712;
        int n20 = ~n19 & n16 | ~n16 & n19;
        int n21 = -(-((n19 & n16) << 1));
        int n22 = ((n20 | n21) << 1) - (n21 ^ n20);
        int n23 = (int) System.currentTimeMillis();
        int n24 = ~n23;
        int n25 = 0x8370303C & n24;
        int n26 = ~((n24 | 0x8370303C) & ~n25 | n25);
        int n27 = 0x31D43AF6 & n23;
        int n28 = ~n27 & (0x31D43AF6 | n23);
        int n29 = n27 & n28 | n28 ^ n27;
        int n30 = (n29 | ~n29) & ~n29;
        int n31 = n26 & n30;
        int n32 = -(-(((n26 | n30) & ~n31 | n31) * 1150));
        int n33 = 0x6F685E98 & n32;
        int n34 = n33 - ~-(-(n32 ^ 0x6F685E98 | n33)) - 1;
        int n35 = 0x31D43AF6 & n23;
        int n36 = (0x31D43AF6 | n23) & ~n35;
        int n37 = ~(n35 & n36 | n36 ^ n35);
        int n38 = ~n23;
        int n39 = n38 & 0xCE2BC509;
        int n40 = (0xCE2BC509 | n38) & ~n39;
        int n41 = n40 & n39 | n40 ^ n39;
        int n42 = (n41 | ~n41) & ~n41;
        int n43 = ~n42 & n37 | ~n37 & n42;
        int n44 = n37 & n42;
        int n45 = (n44 & n43 | n43 ^ n44) * -575;
        int n46 = (n34 & n45) + (n45 | n34);
        int n47 = ~(n23 & 0x8370303C | 0x8370303C ^ n23);
        int n48 = n38 & 0x7C8FCFC3;
        int n49 = (0x7C8FCFC3 | n38) & ~n48;
        int n50 = ~(n49 & n48 | n49 ^ n48);
        int n51 = n47 & n50;
        int n52 = (n47 | n50) & ~n51;
        int n53 = (n52 & n51 | n52 ^ n51) * 575;
        int n54 = (n46 | n53) << 1;
        int n55 = -(n53 & ~n46 | ~n53 & n46);
        isSubclassErrorHandlingOn result;
        if (n22 > (n54 & n55) + (n54 | n55)) {
            // Re-enters the dispatcher with the key that routes to findFirst, putting the iterator
            // in slot 0 as findFirst requires.
            result = (isSubclassErrorHandlingOn) getToken(new Object[]{iterable.iterator(), access100}, 713451385, -713451384, (int) System.currentTimeMillis());
            int n56 = 37 / 0;
        } else {
            result = (isSubclassErrorHandlingOn) getToken(new Object[]{iterable.iterator(), access100}, 713451385, -713451384, (int) System.currentTimeMillis());
        }
        return result;
    }

    static {
        counter = 1;
    }
}
