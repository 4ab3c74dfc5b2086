/*
 * JSON-mapped language, region and numeric time-zone offset, all three required and non-null.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DeviceUpdateTimeZonePayload(
    val language: String,
    val region: String,
    val timeZoneOffset: Double,
)
