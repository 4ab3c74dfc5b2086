package app.tango.o;

/**
 * This package's name for {@link app.tango.shield.PayloadBuilder}, which builds JSON arrays.
 */
public interface setAllowClickWhenDisabled {

    static Object Protection(Object[] args, int first, int second, int salt) {
        return app.tango.shield.PayloadBuilder.dispatch(args, first, second, salt);
    }
}
