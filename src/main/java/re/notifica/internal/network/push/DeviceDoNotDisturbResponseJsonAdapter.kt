/*
 * Parses and writes DeviceDoNotDisturbResponse as an object with a single dnd key, handing the
 * value to the adapter Moshi supplies for NotificareDoNotDisturb. Any other key is skipped.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import re.notifica.models.NotificareDoNotDisturb

internal class DeviceDoNotDisturbResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceDoNotDisturbResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dnd")

  private val notificareDoNotDisturbAdapter: JsonAdapter<NotificareDoNotDisturb?> =
      moshi.adapter(NotificareDoNotDisturb::class.java, emptySet(), "dnd")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "DeviceDoNotDisturbResponse" + ")"

  override fun fromJson(reader: JsonReader): DeviceDoNotDisturbResponse {
    var dnd: NotificareDoNotDisturb? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here: a missing dnd key and a JSON null both leave dnd null, so
        // an empty object {} still parses.
        0 -> dnd = notificareDoNotDisturbAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeviceDoNotDisturbResponse(
        dnd = dnd
    )
  }

  /**
   * Only the wrapper itself must be non-null, and a null dnd inside it is passed on to the
   * nullable child adapter.
   */
  override fun toJson(writer: JsonWriter, value_: DeviceDoNotDisturbResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dnd")
    notificareDoNotDisturbAdapter.toJson(writer, value_.dnd)
    writer.endObject()
  }
}
