/*
 * JSON-mapped wrapper around an optional string-to-string userData map, which may be null.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DeviceUserDataResponse(
    val userData: Map<String, String>?,
)
