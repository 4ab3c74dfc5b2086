/*
 * Converts DeviceUpdateLanguagePayload to and from a JSON object with the keys language and
 * region. fromJson holds each value in a nullable local and builds the payload only after
 * endObject, so both keys must be present and non-null. toJson writes both keys, language first,
 * through the one shared string adapter.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class DeviceUpdateLanguagePayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceUpdateLanguagePayload>() {
    /**
     * The order here sets the indexes that selectName returns: 0 means language and 1 means
     * region.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language", "region")

    /**
     * This one String adapter serves both fields; "language" only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "language")

    override fun fromJson(reader: JsonReader): DeviceUpdateLanguagePayload {
        reader.beginObject()

        var language: String? = null
        var region: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws at once, and a repeated key overwrites the earlier value.
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                }
                1 -> {
                    region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader)
                }
            }
        }

        reader.endObject()

        // Absence is detected only here, e.g. {"language":"en"} fails on region.
        return DeviceUpdateLanguagePayload(
            language = language ?: throw Util.missingProperty("language", "language", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DeviceUpdateLanguagePayload?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("language")
        stringAdapter.toJson(writer, value.language)

        writer.name("region")
        stringAdapter.toJson(writer, value.region)

        writer.endObject()
    }

    public override fun toString(): String {
        // The capacity is 49: 21 for the prefix, 27 for the type name and 1 for the closing
        // parenthesis.
        val result = StringBuilder(49)
        result.append("GeneratedJsonAdapter(").append("DeviceUpdateLanguagePayload").append(')')
        return result.toString()
    }
}
