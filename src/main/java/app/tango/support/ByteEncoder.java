package app.tango.support;

/**
 * Writes bytes as hex text, through {@link app.tango.o.setRendererPriorityPolicy}.
 */
public final class ByteEncoder {

    private ByteEncoder() {
    }

    /** Sum 1: the bytes args[0] as hex. */
    public static Object invoke(Object[] args, int first, int second, int salt) {
        return app.tango.o.setRendererPriorityPolicy.getToken((byte[]) args[0]);
    }
}
