package app.tango.protection;

import com.welrorel.protection.functional.access100;

/**
 * Maps a bit to one of the two nibbles of the seed byte: set gives the high one, clear the low.
 */
final class NibblePair implements access100<Boolean, Integer> {
    private final int high;
    private final int low;

    NibblePair(int high, int low) {
        this.high = high;
        this.low = low;
    }

    @Override
    public Integer BuildConfig(Boolean bit) {
        return bit ? high : low;
    }
}
