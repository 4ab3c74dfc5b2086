/*
 * Reads and writes CreateNotificationReplyPayload as a JSON object keyed notification, deviceID,
 * userID, label and data, translating these wire names to the Kotlin property names. Strings go
 * through a non-null and a nullable String adapter, and the nested data object goes to the adapter
 * Moshi resolves for the Data class. Parsing accepts keys in any order and checks the required
 * ones only once the object is closed.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateNotificationReplyPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateNotificationReplyPayload>() {
  /**
   * These are wire names, not property names, and their order fixes the indices 0 to 4 used in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notification", "deviceID",
      "userID", "label", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "notificationId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "userId")

  private val dataAdapter: JsonAdapter<CreateNotificationReplyPayload.Data> =
      moshi.adapter(CreateNotificationReplyPayload.Data::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "CreateNotificationReplyPayload" + ")"

  override fun fromJson(reader: JsonReader): CreateNotificationReplyPayload {
    var notificationId: String? = null
    var deviceId: String? = null
    var userId: String? = null
    var label: String? = null
    var data: CreateNotificationReplyPayload.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // unexpectedNull receives the property name first and the JSON key second, so an explicit
        // null under deviceID names both deviceId and deviceID.
        0 -> notificationId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("notificationId", "notification", reader)
        1 -> deviceId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceId", "deviceID", reader)
        // userID is the only key where an explicit null or absence is accepted, and either one
        // leaves userId null.
        2 -> userId = nullableStringAdapter.fromJson(reader)
        3 -> label = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("label", "label", reader)
        4 -> data = dataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // notification, deviceID, label and data must all have appeared with non-null values, and a
    // missing one throws missingProperty after the whole object has been consumed.
    return CreateNotificationReplyPayload(
        notificationId = notificationId ?: throw Util.missingProperty("notificationId",
            "notification", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceID", reader),
        userId = userId,
        label = label ?: throw Util.missingProperty("label", "label", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateNotificationReplyPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notification")
    stringAdapter.toJson(writer, value_.notificationId)
    writer.name("deviceID")
    stringAdapter.toJson(writer, value_.deviceId)
    // userID is written even when it is null, and whether the null is emitted depends on the
    // writer's serializeNulls setting.
    writer.name("userID")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
