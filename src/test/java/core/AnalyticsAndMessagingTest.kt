package core

import analytics.Analytics
import analytics.EventType
import analytics.events.AnalyticsSection
import analytics.events.EventBuilder
import kotlinx.coroutines.runBlocking
import messaging.EventDispatcher
import messaging.EventRouter
import messaging.MessageListener
import messaging.TypedListener
import messaging.TypedListenerBinding
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsAndMessagingTest {

    @Test
    fun anEventIsTrackedUnderItsSection() {
        EventBuilder(AnalyticsSection.ScreenshotAnnotationsSection).put("count", 2).put("tool", null).send()
        val (type, event) = Analytics.trackedEvents().last()
        assertEquals(EventType.CLIENT_BEHAVIOR, type)
        val payload = event.getJSONObject("screenshot_annotations")
        assertEquals(2, payload.getInt("count"))
        assertEquals(JSONObject.NULL, payload.get("tool"))
    }

    @Test
    fun aBindingReachesOnlyListenersOfItsType() {
        val handled = mutableListOf<Class<*>?>()
        runBlocking {
            val dispatcher = EventDispatcher(EventRouter(), this)
            dispatcher.register(object : TypedListener {
                override fun handle(type: Class<*>?) {
                    handled.add(type)
                }
            })
            dispatcher.register(object : MessageListener {})
            dispatcher.forwardMessenger(TypedListenerBinding(String::class.java))
            assertTrue(handled.isEmpty())
        }
        assertEquals(listOf<Class<*>?>(String::class.java), handled)
    }
}
