/*
 * Maps the Data part of a reply payload to and from a JSON object with the keys target, message,
 * media and mimeType. All four are optional strings, so one nullable String adapter serves them
 * and fromJson never throws for a missing or null key. An empty object yields Data with every
 * field null.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CreateNotificationReplyPayload_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateNotificationReplyPayload.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("target", "message", "media",
      "mimeType")

  /**
   * This adapter is declared as String?, so a JSON null comes back as null instead of being
   * rejected.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "target")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "CreateNotificationReplyPayload.Data" + ")"

  override fun fromJson(reader: JsonReader): CreateNotificationReplyPayload.Data {
    var target: String? = null
    var message: String? = null
    var media: String? = null
    var mimeType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A duplicated key overwrites the earlier value, so the last one in the object is kept.
        0 -> target = stringAdapter.fromJson(reader)
        1 -> message = stringAdapter.fromJson(reader)
        2 -> media = stringAdapter.fromJson(reader)
        3 -> mimeType = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateNotificationReplyPayload.Data(
        target = target,
        message = message,
        media = media,
        mimeType = mimeType
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateNotificationReplyPayload.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null fields are passed to the writer, which drops or writes them according to its
    // serializeNulls setting.
    writer.name("target")
    stringAdapter.toJson(writer, value_.target)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("media")
    stringAdapter.toJson(writer, value_.media)
    writer.name("mimeType")
    stringAdapter.toJson(writer, value_.mimeType)
    writer.endObject()
  }
}
