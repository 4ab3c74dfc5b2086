package app.tango.shield;

/**
 * The handler payload factory name for {@link app.tango.core.EntryBundleBuilder}.
 */
public interface ValueBuilder {

    static Object dispatch(Object[] args, int first, int second, int salt) {
        return app.tango.core.EntryBundleBuilder.dispatch(args, first, second, salt);
    }
}
