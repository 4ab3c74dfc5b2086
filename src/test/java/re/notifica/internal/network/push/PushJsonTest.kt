package re.notifica.internal.network.push

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import models.TransportType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import re.notifica.models.NotificareDoNotDisturb
import re.notifica.models.NotificareDynamicLink

/**
 * In the adapters' package, as they and some payloads are internal.
 */
class PushJsonTest {
    private val moshi = Moshi.Builder().build()

    private inline fun <reified T> roundTrip(value: T): String {
        val adapter = moshi.adapter(T::class.java)
        assertTrue(adapter.toString().startsWith("GeneratedJsonAdapter("))
        val json = adapter.toJson(value)
        assertEquals(value, adapter.fromJson(json))
        return json
    }

    @Test
    fun everyPayloadRoundTripsThroughItsAdapter() {
        val registration = DeviceRegistrationPayload(
            "d1", null, "u1", null, "nl", "NL", "Android", TransportType.NOTIFICARE, "15", "4.0", "1.2", "Pixel", 1.5, true, null,
        )
        val json = roundTrip(registration)
        assertTrue(json, json.contains(""""deviceID":"d1"""") && json.contains(""""transport":"NOTIFICARE""""))
        roundTrip(CreateNotificationReplyPayload("n1", "d1", null, "Yes", CreateNotificationReplyPayload.Data("t", "m", null, null)))
        roundTrip(DeviceUpdateLanguagePayload("nl", "NL"))
        roundTrip(DeviceUpdateTimeZonePayload("nl", "NL", 2.0))
        roundTrip(DeviceTagsPayload(listOf("a", "b")))
        roundTrip(DeviceTagsResponse(emptyList()))
        roundTrip(DeviceDoNotDisturbResponse(NotificareDoNotDisturb("22:00", "07:00")))
        roundTrip(DeviceDoNotDisturbResponse(null))
        roundTrip(DeviceUserDataResponse(mapOf("k" to "v")))
        roundTrip(DynamicLinkResponse(NotificareDynamicLink("https://example.org")))
        roundTrip(NotificareUploadResponse("file.png"))
        roundTrip(
            ApplicationResponse.Application.ActionCategory(
                "reply", "Reply", null, listOf(NotificationResponse.Notification.Action("text", "Answer")),
            ),
        )
    }

    @Test
    fun requiredFieldsMustBePresentAndNotNull() {
        val missing = assertThrows(JsonDataException::class.java) {
            moshi.adapter(DeviceUpdateLanguagePayload::class.java).fromJson("""{"language":"nl"}""")
        }
        assertEquals("Required value 'region' missing at $", missing.message)
        val nulled = assertThrows(JsonDataException::class.java) {
            moshi.adapter(CreateNotificationReplyPayload::class.java).fromJson("""{"notification":null}""")
        }
        assertEquals("Non-null value 'notificationId' (JSON name 'notification') was null at $.notification", nulled.message)
        assertEquals(null, moshi.adapter(DeviceUserDataResponse::class.java).fromJson("""{"other":1}""")!!.userData)
    }
}
