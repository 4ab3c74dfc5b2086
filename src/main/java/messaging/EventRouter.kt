package messaging

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the registered listeners and hands each binding to those of its listener type.
 */
class EventRouter : ListenerRegistry {
    private val listeners = CopyOnWriteArrayList<MessageListener>()

    override fun register(listener: MessageListener) {
        listeners.add(listener)
    }

    fun forward(binding: ListenerBinding) {
        listeners.filter { binding.listenerType.isInstance(it) }.forEach(binding::dispatch)
    }
}
