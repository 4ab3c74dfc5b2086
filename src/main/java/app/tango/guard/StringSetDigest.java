/*
 * Hashes a set of strings. digestOf packs the provider and the set, and dispatch ignores its keys
 * and seed and calls computeDigest. computeDigest gets a MessageDigest from the provider and feeds
 * each string's bytes, encoded with DefaultCharset.CHARSET, in the set's iteration order. It then
 * returns the finished hash and updates the shared phase and state counters.
 */
package app.tango.guard;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Set;

public final class StringSetDigest {
    private static int phase = 1;
    private static int state;

    public static byte[] digestOf(DigestProvider digestProvider, Set<String> set) {
        return (byte[]) dispatch(new Object[]{digestProvider, set}, -132274881, 132274881, (int) System.currentTimeMillis());
    }

    public static Object dispatch(Object[] args, int first, int second, int seed) {
        return computeDigest(args);
    }

    private static Object computeDigest(Object[] args) {
        DigestProvider digestProvider = (DigestProvider) args[0];
        Set set = (Set) args[1];
        int current = state;
        int combined = current | 101;
        int counter = (combined << 1) - (~(current & 101) & combined);
        phase = counter % 128;
        if (counter % 2 == 0) {
            digestProvider.getDigest();
            set.iterator();
            throw null;
        }
        MessageDigest digest = digestProvider.getDigest();
        Iterator it = set.iterator();
        state = (-2 - ~(phase + 92)) % 128;
        while (it.hasNext()) {
            int before = phase;
            int mixed = before ^ 11;
            int carry = (before & 11) << 1;
            state = (((mixed | carry) << 1) - (carry ^ mixed)) % 128;
            // Strings are fed back to back with no separator, so only their concatenation in
            // iteration order determines the hash. Sets with the same members iterated in a
            // different order can give different results.
            digest.update(((String) it.next()).getBytes(DefaultCharset.CHARSET));
            int after = phase;
            int doubled = ((after ^ 65) | (after & 65)) << 1;
            int negated = -((~after & 65) | (after & ~65));
            state = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        }
        // For an empty set this is the digest of empty input, and digest() resets the
        // MessageDigest for reuse.
        byte[] result = digest.digest();
        int last = phase;
        state = ((last ^ 78) + ((last & 78) << 1) - 1) % 128;
        return result;
    }
}
