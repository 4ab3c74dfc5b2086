package app.tango.internal;

/**
 * The resource factory name for {@link app.tango.core.EntryBundleBuilder}.
 */
public interface ResourceBuilder {

    static Object dispatch(Object[] args, int first, int second, int salt) {
        return app.tango.core.EntryBundleBuilder.dispatch(args, first, second, salt);
    }
}
