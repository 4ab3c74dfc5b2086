package com.welrorel.protection.functional;

/**
 * The Protection API's name for the payload signer, a {@link BuildConfig} of the challenge nonce
 * and the payload.
 */
public interface Source<A, B, R> extends BuildConfig<A, B, R> {
}
