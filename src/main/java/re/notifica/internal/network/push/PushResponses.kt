package re.notifica.internal.network.push

import com.squareup.moshi.JsonClass
import re.notifica.models.NotificareDynamicLink

@JsonClass(generateAdapter = true)
public data class DeviceTagsPayload(val tags: List<String>)

@JsonClass(generateAdapter = true)
public data class DeviceTagsResponse(val tags: List<String>)

@JsonClass(generateAdapter = true)
internal data class DynamicLinkResponse(val link: NotificareDynamicLink)

@JsonClass(generateAdapter = true)
internal data class NotificareUploadResponse(val filename: String)

internal class ApplicationResponse {
    internal class Application {
        @JsonClass(generateAdapter = true)
        internal data class ActionCategory(
            val type: String,
            val name: String,
            val description: String?,
            val actions: List<NotificationResponse.Notification.Action>,
        )
    }
}

internal class NotificationResponse {
    internal class Notification {
        @JsonClass(generateAdapter = true)
        internal data class Action(val type: String, val label: String)
    }
}
