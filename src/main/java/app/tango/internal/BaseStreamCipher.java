package app.tango.internal;

import app.tango.core.KeystreamCipher;

/**
 * The extended-nonce cipher's names for {@link KeystreamCipher}, which it extends: engineState is
 * its state, core its block function, getNonceSize its IV size and getAlgorithmName its name.
 */
public abstract class BaseStreamCipher extends KeystreamCipher {
    protected final int[] engineState = state;

    public static void core(int rounds, int[] input, int[] output) {
        mixBlock(rounds, input, output);
    }

    protected int getNonceSize() {
        return super.blockSize();
    }

    @Override
    protected final int blockSize() {
        return getNonceSize();
    }

    public String getAlgorithmName() {
        return super.describe();
    }

    @Override
    public final String describe() {
        return getAlgorithmName();
    }
}
