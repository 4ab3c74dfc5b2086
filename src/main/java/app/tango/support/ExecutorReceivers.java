package app.tango.support;

import com.welrorel.protection.functional.Receiver;

import java.util.concurrent.Executor;

/**
 * Hands values to a receiver on an executor.
 */
public final class ExecutorReceivers {

    private ExecutorReceivers() {
    }

    /** Sum 0: a receiver that hands each value to the Receiver args[0] on the Executor args[1]. */
    public static Object invoke(Object[] args, int first, int second, int salt) {
        Receiver receiver = (Receiver) args[0];
        Executor executor = (Executor) args[1];
        return (Receiver<Object>) value -> executor.execute(() -> receiver.accept(value));
    }
}
