/*
 * Derives a four-word seed state from two ints and advances two four-word arrays. seedState packs
 * both ints into one 64-bit word, then fills each next slot with 1812433253 * (v ^ v >> 30) + i
 * from the previous one. step adds state2[i % 4] * 2147483085 to state0[(i + 2) % 4] and splits
 * the sum by 2147483647, storing the quotient and the remainder.
 */
package app.tango.internal;

public class SeedMixer {

    private static long mix(long val, int i) {
        return SeedMixer.mixLong(val, 1812433253L, 30, i);
    }

    static void step(long[] state2, long[] state0, int i) {
        final long t11 = state2[i % 4] * 2147483085L;
        final long t02 = state0[(i + 2) % 4];
        final long z = t11 + t02;
        state0[(i + 3) % 4] = z / 2147483647L;
        state2[(i + 3) % 4] = z % 2147483647L;
    }

    private static long mixLong(long val, long factor, int shift, int i) {
        return factor * (val ^ val >> shift) + (long) i;
    }

    // The first int becomes the high word of the first state value, the second the low word.
    static long[] seedState(final int ms, final int ls) {
        final long longVal0 = (ms & 0xffffffffL) << 32;
        final long longVal1 = ls & 0xffffffffL | longVal0;
        final long[] state = new long[4];
        state[0] = longVal1;
        for (int i = 1; i < 4; i++) {
            state[i] = mix(state[i - 1], i);
        }
        return state;
    }
}
