package app.tango.shield;

import com.welrorel.protection.model.ConfigValue;

/**
 * Writes the configuration's values as a JSON array of their labels.
 */
final class ValueEncoder {

    private ValueEncoder() {
    }

    /** Sum 1: the labels of the values args[0], in order. */
    static Object dispatch(Object[] args, int first, int second, int salt) {
        Object builder = PayloadBuilder.dispatch(new Object[0], -1637905566, 1637905569, 0);
        for (ConfigValue value : (ConfigValue[]) args[0]) {
            builder = PayloadBuilder.dispatch(new Object[]{builder, value.ErrorHandler}, 2041345566, -2041345559, 0);
        }
        return PayloadBuilder.dispatch(new Object[]{builder}, -405572363, 405572364, 0);
    }
}
