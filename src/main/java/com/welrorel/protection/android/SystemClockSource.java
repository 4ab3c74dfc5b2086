package com.welrorel.protection.android;

import com.welrorel.protection.functional.Provider;

/**
 * The wall clock, in milliseconds.
 */
final class SystemClockSource implements Provider<Long> {
    static final SystemClockSource INSTANCE = new SystemClockSource();

    @Override
    public Long get() {
        return System.currentTimeMillis();
    }
}
