package messaging

import java.util.EventListener
import kotlin.reflect.KClass

// Ties a listener type to the action run on listeners of that type
abstract class ListenerBinding(val listenerType: KClass<*>) {
    /**
     * Implementations may cast to listenerType, so pass only listeners of that type.
     */
    abstract fun dispatch(listener: EventListener)
}
