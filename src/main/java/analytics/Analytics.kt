package analytics

import org.json.JSONObject

/**
 * Keeps the events tracked so far, in order, in memory for the program to read back; nothing
 * here sends them.
 */
object Analytics {
    private val events = mutableListOf<Pair<EventType, JSONObject>>()

    @Synchronized
    fun track(type: EventType, event: JSONObject) {
        events.add(type to event)
    }

    @Synchronized
    fun trackedEvents(): List<Pair<EventType, JSONObject>> = events.toList()
}
