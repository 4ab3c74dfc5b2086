package app.tango.runtime;

import java.util.Objects;

/**
 * Checks the value that an outcome or optional is built from: it hands back args[0], which must
 * not be null.
 */
public class Dispatcher {

    protected Dispatcher() {
    }

    public static Object dispatch(Object[] args, int first, int second, int salt) {
        return Objects.requireNonNull(args[0]);
    }
}
