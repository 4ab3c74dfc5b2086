package app.tango.protection;

import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One client's session with the service: challenges are answered one at a time under its lock,
 * and its id and count of answers describe it. The Protection API and the signer read it as
 * {@link app.tango.support.SessionContext} and {@link app.tango.o.setClipToOutline}.
 */
public final class ChallengeLock implements app.tango.support.SessionContext, app.tango.o.setClipToOutline {
    private final ReentrantLock lock = new ReentrantLock();
    private final String id = UUID.randomUUID().toString();
    private int answered;

    /** Sum 0: a new session. */
    public static Object create(Object[] args, int first, int second, int salt) {
        return new ChallengeLock();
    }

    /** Sum 4: args[0] locked for one challenge (entered as args[1] says), as the session that unlocks it. */
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        ChallengeLock owner = (ChallengeLock) args[0];
        if (args[1] != com.welrorel.protection.model.access100.access000) {
            throw new IllegalArgumentException("Unknown way to enter a session: " + args[1]);
        }
        owner.lock.lock();
        owner.answered++;
        return new Session(owner);
    }

    public String id() {
        return id;
    }

    public int answered() {
        lock.lock();
        try {
            return answered;
        } finally {
            lock.unlock();
        }
    }

    /**
     * A challenge being answered; it holds the lock until it is released.
     */
    public static final class Session {
        private final ChallengeLock owner;

        private Session(ChallengeLock owner) {
            this.owner = owner;
        }

        /** Sum 0: release the lock that the session args[0] holds. */
        public static Object dispatch(Object[] args, int first, int second, int salt) {
            ((Session) args[0]).owner.lock.unlock();
            return null;
        }
    }
}
