package app.tango.shield;

import app.tango.o.setRight;

/**
 * Writes the configuration's value records as a JSON array, through {@link setRight}.
 */
final class ValueEncoder {

    private ValueEncoder() {
    }

    static Object dispatch(Object[] args, int first, int second, int salt) {
        return setRight.getToken(args, first, second, salt);
    }
}
