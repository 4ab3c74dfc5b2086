package app.tango.o;

/**
 * The certificate reporter's name for {@link app.tango.shield.PayloadBuilder}.
 */
public interface ReportListBuilder {

    static Object invoke(Object[] args, int first, int second, int salt) {
        return app.tango.shield.PayloadBuilder.dispatch(args, first, second, salt);
    }
}
