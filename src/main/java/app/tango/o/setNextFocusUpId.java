package app.tango.o;

/**
 * Writes bytes as hex text, through {@link setRendererPriorityPolicy}.
 */
final class setNextFocusUpId {

    private setNextFocusUpId() {
    }

    /** Sum 1: the bytes args[0] as hex. */
    static Object ErrorHandler(Object[] args, int first, int second, int salt) {
        return setRendererPriorityPolicy.getToken((byte[]) args[0]);
    }
}
