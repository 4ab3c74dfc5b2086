package app.tango.o;

import app.tango.protection.ChallengeLock;

/**
 * Describes a session in the signed payload.
 */
final class setTop {

    private setTop() {
    }

    /** Sum 1: the session args[0] as a JSON object of its id and how many challenges it answered. */
    static Object ErrorHandler(Object[] args, int first, int second, int salt) {
        ChallengeLock session = (ChallengeLock) args[0];
        return app.tango.core.EntryBundleBuilder.create().put("session", session.id()).put("answered", session.answered()).build();
    }
}
