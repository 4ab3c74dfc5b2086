package app.tango.protection;

/**
 * The payload encoder's name for {@link app.tango.o.ByteArrays}.
 */
final class ByteCodec {

    private ByteCodec() {
    }

    static Object dispatch(Object[] args, int first, int second, int salt) {
        return app.tango.o.ByteArrays.dispatch(args, first, second, salt);
    }
}
