package messaging

import java.util.EventListener

/**
 * A listener that an EventRouter forwards bindings to.
 */
interface MessageListener : EventListener
