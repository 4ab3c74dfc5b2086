package app.tango.shield;

/**
 * A set of bit flags, as one int.
 */
public final class FlagSet {
    public final int value;

    private FlagSet(int value) {
        this.value = value;
    }

    /** Sum 1: a new builder with no flag set. */
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        return new Builder();
    }

    public static final class Builder {
        private int bits;

        /**
         * Sum 1: args[0] with the bit args[1] set when args[2] is true; any other sum: the flags
         * of args[0].
         */
        public static Object dispatch(Object[] args, int first, int second, int salt) {
            Builder builder = (Builder) args[0];
            if (first + second != 1) {
                return new FlagSet(builder.bits);
            }
            if ((Boolean) args[2]) {
                builder.bits |= (Integer) args[1];
            }
            return builder;
        }
    }
}
