package messaging

interface ListenerRegistry {
    fun register(listener: MessageListener)
}
