/*
 * Converts DeviceUserDataResponse to and from a JSON object whose single userData key holds a
 * string-to-string map. Unlike the required fields elsewhere, userData is read with no null check
 * and is never required. An absent key, a JSON null and an empty object all yield a response, with
 * the first two giving a null map.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

internal class DeviceUserDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceUserDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userData")

    /**
     * A parameterized Map<String, String> type is built so Moshi picks a map adapter for string
     * values.
     */
    private val mapAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), emptySet(), "userData")

    override fun fromJson(reader: JsonReader): DeviceUserDataResponse {
        reader.beginObject()

        var userData: Map<String, String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // No null check is made: JSON null stays null, and a later duplicate key
                    // replaces the map.
                    userData = mapAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        return DeviceUserDataResponse(
            userData = userData,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DeviceUserDataResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("userData")
        // A null map is passed through, and Moshi's writer drops the key unless serializeNulls is
        // set.
        mapAdapter.toJson(writer, value.userData)

        writer.endObject()
    }

    public override fun toString(): String {
        // The capacity is 44: a 21-character prefix, 22 for the type name and 1 for the
        // parenthesis.
        val result = StringBuilder(44)
        result.append("GeneratedJsonAdapter(").append("DeviceUserDataResponse").append(')')
        return result.toString()
    }
}
