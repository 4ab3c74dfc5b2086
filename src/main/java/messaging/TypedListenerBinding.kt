/*
 * Calls handle on a TypedListener with the constructor's class, null by default.
 */
package messaging

import java.util.EventListener

class TypedListenerBinding(private val type: Class<*>? = null)
    : ListenerBinding(TypedListener::class) {
    override fun dispatch(listener: EventListener) {
        // Casting fails with ClassCastException for other listener types.
        dispatchTyped(listener as TypedListener)
    }

    fun dispatchTyped(listener: TypedListener) {
        listener.handle(type)
    }
}
