package app.lock

/**
 * Computes its value again on each call.
 */
class ComputedValue<T>(private val compute: () -> T) {
    operator fun invoke(): T = compute()
}
