package app.tango.support;

/**
 * The Protection API's name for the client's session, {@link app.tango.protection.ChallengeLock}.
 */
public interface SessionContext {

    /** Sum 0: a new session. */
    static Object invoke(Object[] args, int first, int second, int salt) {
        return app.tango.protection.ChallengeLock.create(args, first, second, salt);
    }
}
