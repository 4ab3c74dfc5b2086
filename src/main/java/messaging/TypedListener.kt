package messaging

interface TypedListener : MessageListener {
    fun handle(type: Class<*>?)
}
