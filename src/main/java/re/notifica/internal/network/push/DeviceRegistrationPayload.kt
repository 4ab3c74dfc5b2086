/*
 * Describes the JSON body sent to register a device. Moshi builds its adapter, and three @Json
 * annotations map deviceId, oldDeviceId and userId to keys spelled with a capital ID.
 */
package re.notifica.internal.network.push

import annotations.ApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import models.TransportType

/**
 * Nullable properties may be absent or null when read; every other property is required.
 */
@JsonClass(generateAdapter = true)
@ApiModel
public data class DeviceRegistrationPayload(
    @Json(name = "deviceID")
    val deviceId: String,
    @Json(name = "oldDeviceID")
    val oldDeviceId: String?,
    @Json(name = "userID")
    val userId: String?,
    val userName: String?,
    val language: String,
    val region: String,
    val platform: String,
    val transport: TransportType,
    val osVersion: String,
    val sdkVersion: String,
    val appVersion: String,
    val deviceString: String,
    val timeZoneOffset: Double,
    val backgroundAppRefresh: Boolean,
    val allowedUI: Boolean?,
)
