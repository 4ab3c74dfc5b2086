package app.tango.protection;

import com.welrorel.protection.functional.access100;

import java.util.concurrent.TimeUnit;

/**
 * Converts an amount of the unit to milliseconds.
 */
final class UnitToMillis implements access100<Long, Long> {
    private final TimeUnit unit;

    UnitToMillis(TimeUnit unit) {
        this.unit = unit;
    }

    @Override
    public Long BuildConfig(Long amount) {
        return unit.toMillis(amount);
    }
}
