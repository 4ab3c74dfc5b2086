package app.tango.o;

/**
 * The certificate reporter name for {@link app.tango.core.EntryBundleBuilder}.
 */
public interface ReportBuilder {

    static Object invoke(Object[] args, int first, int second, int salt) {
        return app.tango.core.EntryBundleBuilder.dispatch(args, first, second, salt);
    }
}
