/*
 * Registers listeners on the router synchronously and forwards bindings to it asynchronously.
 */
package messaging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EventDispatcher(private val eventRouter: EventRouter, private val background: CoroutineScope) : ListenerRegistry {
    override fun register(listener: MessageListener) = eventRouter.register(listener)
    fun forwardMessenger(messenger: ListenerBinding) {
        // Returns immediately, since forward runs later inside the background scope.
        background.launch { eventRouter.forward(messenger) }
    }
}
