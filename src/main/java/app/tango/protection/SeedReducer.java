package app.tango.protection;

import com.welrorel.protection.functional.BuildConfig;

/**
 * Adds a slot's weighted bit to the seed.
 */
final class SeedReducer {
    static final BuildConfig<Integer, com.welrorel.protection.model.lambdahandleToken5, Integer> REDUCER = ProtectionDispatcher::access$1500;

    private SeedReducer() {
    }
}
