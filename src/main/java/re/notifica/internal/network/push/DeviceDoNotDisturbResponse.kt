/*
 * Wraps an optional do-not-disturb setting received under the JSON key dnd.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonClass
import re.notifica.models.NotificareDoNotDisturb

@JsonClass(generateAdapter = true)
internal data class DeviceDoNotDisturbResponse(val dnd: NotificareDoNotDisturb?)
