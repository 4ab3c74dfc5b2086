/*
 * Property delegate that runs initializer on every read, caching nothing.
 */
package di

import kotlin.reflect.KProperty

class LazyValue(private val initializer: () -> Any) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return initializer()
    }
}
