/*
 * Reads and writes DeviceTagsPayload as a JSON object with a single required "tags" array of
 * strings, and ignores any other keys on input.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

public class DeviceTagsPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceTagsPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tags")

  /**
   * The parameterized type List<String> lets Moshi supply a list adapter built on its String
   * adapter.
   */
  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "tags")

  override fun fromJson(reader: JsonReader): DeviceTagsPayload {
    var tags: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Parsing fails if "tags" is null (unexpectedNull above) or absent (missingProperty here); an
    // empty array is accepted as an empty list.
    return DeviceTagsPayload(
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: DeviceTagsPayload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  override fun toString(): String {
    // 39 equals 21 for the prefix, 17 for the class name and 1 for the closing parenthesis.
    return StringBuilder(39)
        .append("GeneratedJsonAdapter(").append("DeviceTagsPayload").append(')')
        .toString()
  }
}
