package app.lock

/**
 * Computes its value on the first call and keeps it; [lock] guards the computation.
 */
class LazyValue<T>(private val lock: Lockable = LockWrapper(), private val compute: () -> T) {
    private var computed = false
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): T {
        lock.lock()
        try {
            if (!computed) {
                value = compute()
                computed = true
            }
            return value as T
        } finally {
            lock.unlock()
        }
    }
}
