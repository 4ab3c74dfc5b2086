/*
 * Chained put calls fill a JSON payload, and send nests it under the section name and tracks it as
 * a client-behavior event.
 */
package analytics.events

import analytics.Analytics
import analytics.EventType
import org.json.JSONObject

class EventBuilder(private val section: AnalyticsSection) {
    private val payload: JSONObject = JSONObject()

    fun put(key: String, value: Any?): EventBuilder {
        // Mapping null to JSONObject.NULL keeps the key in the payload, because org.json's put
        // removes a key given null.
        payload.put(key, value ?: JSONObject.NULL)
        return this
    }

    fun send() {
        val event = JSONObject().put(section.getSectionName(), payload)
        Analytics.track(EventType.CLIENT_BEHAVIOR, event)
    }
}
