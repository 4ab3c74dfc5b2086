package app.tango.o;

/**
 * The signer's name for {@link app.tango.shield.ConfigPayloadFactory}, which writes the
 * configuration as a JSON array.
 */
final class setFocusedByDefault {

    private setFocusedByDefault() {
    }

    static Object BuildConfig(Object[] args, int first, int second, int salt) {
        return app.tango.shield.ConfigPayloadFactory.dispatch(args, first, second, salt);
    }
}
