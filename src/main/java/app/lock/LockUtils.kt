/*
 * Lets LazyValue and ComputedValue back `by` properties, so each read calls invoke().
 */
package app.lock

import kotlin.reflect.KProperty

operator fun <T> LazyValue<T>.getValue(
    thisRef: Any?,
    p: KProperty<*>,
): T = invoke()

operator fun <T> ComputedValue<T>.getValue(
    thisRef: Any?,
    p: KProperty<*>,
): T = invoke()
