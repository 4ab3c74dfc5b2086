/*
 * Reads and writes DeviceTagsResponse as one object whose required "tags" key holds a list of
 * strings, skipping unknown keys on input.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

public class DeviceTagsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceTagsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tags")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "tags")

  override fun fromJson(reader: JsonReader): DeviceTagsResponse {
    var tags: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only a non-null list is stored; a JSON null here throws before the loop can reach
        // endObject.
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
    // Missing tags raises missingProperty, but only after the whole object has been consumed.
    return DeviceTagsResponse(
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: DeviceTagsResponse?) {
    // Writing null is refused outright, so nullable values of this type need a nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  override fun toString(): String {
    // 40 is 21 for "GeneratedJsonAdapter(", plus 18 for "DeviceTagsResponse", plus 1 for the
    // closing parenthesis.
    return StringBuilder(40)
        .append("GeneratedJsonAdapter(").append("DeviceTagsResponse").append(')')
        .toString()
  }
}
