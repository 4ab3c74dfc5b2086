package app.tango.support;

import com.welrorel.protection.functional.Provider;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.Timed;

import java.util.concurrent.Executor;

/**
 * Runs token calls: on the caller's thread, or on the executor with the result handed to a
 * receiver. The caching source keeps a result for as long as it stays good.
 */
public final class AsyncTokenSource<T> {
    private final Provider<Timed<T>> call;
    private final Executor executor;
    private final Provider<Long> clock;
    private final boolean caching;
    private Timed<T> kept;

    public AsyncTokenSource(Provider<Timed<T>> call, Executor executor, Provider<Long> clock) {
        this(call, executor, clock, false);
    }

    private AsyncTokenSource(Provider<Timed<T>> call, Executor executor, Provider<Long> clock, boolean caching) {
        this.call = call;
        this.executor = executor;
        this.clock = clock;
        this.caching = caching;
    }

    /**
     * args[0] is a source. Sum 3: its result, got now; sum 6: its result got on its executor and
     * handed to the Receiver args[1]; any other sum: a source over the same call that keeps
     * results while they are good.
     */
    public static Object invoke(Object[] args, int first, int second, int salt) {
        AsyncTokenSource source = (AsyncTokenSource) args[0];
        switch (first + second) {
            case 3:
                return source.get();
            case 6: {
                Receiver receiver = (Receiver) args[1];
                source.executor.execute(() -> receiver.accept(source.get()));
                return null;
            }
            default:
                return new AsyncTokenSource<>(source.call, source.executor, source.clock, true);
        }
    }

    private synchronized Timed<T> get() {
        if (caching && kept != null && (Boolean) Timed.invoke(new Object[]{kept, clock.get()}, 0, 5, 0)) {
            return kept;
        }
        Timed<T> result = call.get();
        kept = result;
        return result;
    }
}
