/*
 * Acquires the wrapped lock in 50 ms timed attempts and runs the cancellation check after each
 * failed attempt. If the wait is interrupted, the handler gets the exception and lock() returns
 * without the lock held, unless the handler throws.
 */
package app.lock

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Lock that polls [checkCancelled] while waiting for the underlying lock.
 */
class InterruptibleLock(
    lock: Lock,
    private val checkCancelled: Runnable,
    private val interruptedExceptionHandler: (InterruptedException) -> Unit,
) : LockWrapper(lock) {

    /**
     * Uses a fresh ReentrantLock as the wrapped lock.
     */
    constructor(
        checkCancelled: Runnable,
        interruptedExceptionHandler: (InterruptedException) -> Unit,
    ) : this(
        ReentrantLock(),
        checkCancelled,
        interruptedExceptionHandler,
    )

    override fun lock() {
        try {
            // tryLock may also throw InterruptedException, which the catch below handles.
            while (!lock.tryLock(50L, TimeUnit.MILLISECONDS)) {
                checkCancelled.run()
            }
        } catch (e: InterruptedException) {
            interruptedExceptionHandler.invoke(e)
        }
    }
}
