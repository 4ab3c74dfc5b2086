/*
 * Converts DeviceRegistrationPayload to and from JSON by streaming. fromJson collects each known
 * key into a local variable and builds the object only after the whole JSON object has been read.
 * toJson writes all fifteen keys in a fixed order. The options table and the when branches share
 * one numbering, so a key's index in options must equal its branch number. Required values are
 * checked twice: once for an explicit null and once for absence.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import models.TransportType

public class DeviceRegistrationPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceRegistrationPayload>() {
  /**
   * Index order here is the contract with fromJson: deviceID is 0 and allowedUI is 14, so
   * inserting a key shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceID", "oldDeviceID",
      "userID", "userName", "language", "region", "platform", "transport", "osVersion",
      "sdkVersion", "appVersion", "deviceString", "timeZoneOffset", "backgroundAppRefresh",
      "allowedUI")

  /**
   * One String adapter serves all eight required string fields; the trailing name only labels the
   * property in Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  /**
   * Shared by oldDeviceId, userId and userName, whose null results are stored as they are.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "oldDeviceId")

  private val transportAdapter: JsonAdapter<TransportType> =
      moshi.adapter(TransportType::class.java, emptySet(), "transport")

  private val timeZoneOffsetAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "timeZoneOffset")

  private val backgroundAppRefreshAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "backgroundAppRefresh")

  /**
   * javaObjectType requests the boxed Boolean adapter so allowedUI can carry null, unlike the
   * primitive lookup used for backgroundAppRefresh.
   */
  private val allowedUIAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowedUI")

  override fun fromJson(reader: JsonReader): DeviceRegistrationPayload {
    // Every slot starts null, so after the loop null means the key never appeared; a repeated key
    // simply overwrites the earlier value.
    var deviceId: String? = null
    var oldDeviceId: String? = null
    var userId: String? = null
    var userName: String? = null
    var language: String? = null
    var region: String? = null
    var platform: String? = null
    var transport: TransportType? = null
    var osVersion: String? = null
    var sdkVersion: String? = null
    var appVersion: String? = null
    var deviceString: String? = null
    var timeZoneOffset: Double? = null
    var backgroundAppRefresh: Boolean? = null
    var allowedUI: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here with unexpectedNull, which names both the
        // Kotlin property and the JSON key.
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceID", reader)
        // For the nullable fields an explicit null and a missing key end the same way: the
        // property is null.
        1 -> oldDeviceId = nullableStringAdapter.fromJson(reader)
        2 -> userId = nullableStringAdapter.fromJson(reader)
        3 -> userName = nullableStringAdapter.fromJson(reader)
        4 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        5 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
            "region", reader)
        6 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
            "platform", reader)
        7 -> transport = transportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transport",
            "transport", reader)
        8 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
            "osVersion", reader)
        9 -> sdkVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkVersion",
            "sdkVersion", reader)
        10 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
            "appVersion", reader)
        11 -> deviceString = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceString", "deviceString", reader)
        12 -> timeZoneOffset =
            timeZoneOffsetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZoneOffset",
                "timeZoneOffset", reader)
        13 -> backgroundAppRefresh =
            backgroundAppRefreshAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("backgroundAppRefresh", "backgroundAppRefresh", reader)
        14 -> allowedUI = allowedUIAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested arrays and objects included, so the reader
          // lands on the next name; input like {"extra":[1,2]} leaves every slot untouched.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence checks run only after endObject, so a body lacking, say, region is rejected with
    // missingProperty even if every other field parsed.
    return DeviceRegistrationPayload(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceID", reader),
        oldDeviceId = oldDeviceId,
        userId = userId,
        userName = userName,
        language = language ?: throw Util.missingProperty("language", "language", reader),
        region = region ?: throw Util.missingProperty("region", "region", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        transport = transport ?: throw Util.missingProperty("transport", "transport", reader),
        osVersion = osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader),
        sdkVersion = sdkVersion ?: throw Util.missingProperty("sdkVersion", "sdkVersion", reader),
        appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
        deviceString = deviceString ?:
            throw Util.missingProperty("deviceString", "deviceString", reader),
        timeZoneOffset = timeZoneOffset ?:
            throw Util.missingProperty("timeZoneOffset", "timeZoneOffset", reader),
        backgroundAppRefresh = backgroundAppRefresh ?:
            throw Util.missingProperty("backgroundAppRefresh", "backgroundAppRefresh", reader),
        allowedUI = allowedUI
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: DeviceRegistrationPayload?) {
    // Only a non-null payload can be written; a nullable value has to go through nullSafe()
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceID")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("oldDeviceID")
    // Nullable fields are handed to their adapter even when null, so null handling on output rests
    // with that adapter and the writer.
    nullableStringAdapter.toJson(writer, value.oldDeviceId)
    writer.name("userID")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value.userName)
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.name("region")
    stringAdapter.toJson(writer, value.region)
    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)
    writer.name("transport")
    transportAdapter.toJson(writer, value.transport)
    writer.name("osVersion")
    stringAdapter.toJson(writer, value.osVersion)
    writer.name("sdkVersion")
    stringAdapter.toJson(writer, value.sdkVersion)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value.appVersion)
    writer.name("deviceString")
    stringAdapter.toJson(writer, value.deviceString)
    writer.name("timeZoneOffset")
    timeZoneOffsetAdapter.toJson(writer, value.timeZoneOffset)
    writer.name("backgroundAppRefresh")
    backgroundAppRefreshAdapter.toJson(writer, value.backgroundAppRefresh)
    writer.name("allowedUI")
    allowedUIAdapter.toJson(writer, value.allowedUI)
    writer.endObject()
  }

  override fun toString(): String {
    // 47 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 25 for the
    // class name and 1 for the closing parenthesis.
    return StringBuilder(47)
        .append("GeneratedJsonAdapter(").append("DeviceRegistrationPayload").append(')')
        .toString()
  }
}
