package com.welrorel.protection.android;

import java.util.Random;

/**
 * The randomness that a token format may vary its text with.
 */
final class RandomSalt {
    final Random random;

    RandomSalt(Random random) {
        this.random = random;
    }
}
