package app.tango.shield;

import app.tango.o.JsonArray;

/**
 * Builds a {@link JsonArray} value by value, in order; the certificate reporter reads it as
 * {@link app.tango.o.ReportListBuilder}.
 */
public final class PayloadBuilder implements app.tango.o.ReportListBuilder, app.tango.o.setAllowClickWhenDisabled {
    private final JsonArray array = new JsonArray();

    private PayloadBuilder() {
    }

    /**
     * Sum 3: a new builder; sums 8 and 9: args[0] with every element of the Iterable args[1] added; sum
     * 1: the array of args[0]; any other sum: args[0] with the value args[1] added (a number,
     * string, array or object).
     */
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        switch (first + second) {
            case 3:
                return new PayloadBuilder();
            case 1:
                return ((PayloadBuilder) args[0]).array;
            case 8:
            case 9: {
                PayloadBuilder builder = (PayloadBuilder) args[0];
                for (Object value : (Iterable<?>) args[1]) {
                    builder.array.add(app.tango.o.JsonObject.wrap(value));
                }
                return builder;
            }
            default: {
                PayloadBuilder builder = (PayloadBuilder) args[0];
                builder.array.add(app.tango.o.JsonObject.wrap(args[1]));
                return builder;
            }
        }
    }
}
