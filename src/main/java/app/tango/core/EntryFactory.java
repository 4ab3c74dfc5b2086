package app.tango.core;

import app.tango.guard.MapUtil;

/**
 * The entry bundle builder's name for {@link MapUtil}, which makes map entries and maps.
 */
public class EntryFactory {

    protected EntryFactory() {
    }

    public static Object dispatch(Object[] args, int first, int second, int salt) {
        return MapUtil.dispatch(args, first, second, salt);
    }
}
