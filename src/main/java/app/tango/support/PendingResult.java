package app.tango.support;

import com.welrorel.protection.functional.Receiver;

import java.util.concurrent.CountDownLatch;

/**
 * A result that arrives later: accept sets it once, get waits for it.
 */
public final class PendingResult<T> implements Receiver<T> {
    private final CountDownLatch arrived = new CountDownLatch(1);
    private volatile T result;

    @Override
    public void accept(T value) {
        if (arrived.getCount() > 0) {
            result = value;
            arrived.countDown();
        }
    }

    public T get() throws InterruptedException {
        arrived.await();
        return result;
    }
}
