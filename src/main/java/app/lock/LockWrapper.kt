/*
 * Forwards lock() and unlock() straight to the wrapped Lock, which is a new ReentrantLock by
 * default.
 */
package app.lock

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Simple wrapper around [lock].
 */
open class LockWrapper(
    protected val lock: Lock = ReentrantLock(),
) : Lockable {

    override fun lock() = lock.lock()

    override fun unlock() = lock.unlock()
}
