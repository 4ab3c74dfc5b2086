package com.welrorel.protection.functional;

/**
 * A function under the Protection API's name; apply, map and BuildConfig are the same call.
 */
public interface Mapper<F, T> extends access100<F, T> {
    T apply(F input);

    default T map(F input) {
        return apply(input);
    }

    @Override
    default T BuildConfig(F input) {
        return apply(input);
    }
}
