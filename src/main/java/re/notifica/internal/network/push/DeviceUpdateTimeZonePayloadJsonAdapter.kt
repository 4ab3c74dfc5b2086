/*
 * Converts DeviceUpdateTimeZonePayload to and from a JSON object with the keys language, region
 * and timeZoneOffset. fromJson matches each name against options, buffers the values in nullable
 * locals and builds the payload only after endObject, so all three keys must appear with non-null
 * values. toJson writes the keys in a fixed order: the two strings, then the offset through the
 * double adapter.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class DeviceUpdateTimeZonePayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceUpdateTimeZonePayload>() {
    /**
     * The position in this list is the index that selectName returns: 0 language, 1 region, 2
     * timeZoneOffset.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language", "region", "timeZoneOffset")

    /**
     * Shared by language and region; the "language" argument only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "language")

    /**
     * Double::class.java is Kotlin's primitive double, so a JSON number such as 1.0 maps straight
     * to the offset.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "timeZoneOffset")

    override fun fromJson(reader: JsonReader): DeviceUpdateTimeZonePayload {
        reader.beginObject()

        var language: String? = null
        var region: String? = null
        var timeZoneOffset: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is not consumed by selectName, so skipName must come
                    // before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                }
                1 -> {
                    region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader)
                }
                2 -> {
                    // A JSON null for the offset throws immediately, and a repeated key keeps its
                    // last value.
                    timeZoneOffset = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZoneOffset", "timeZoneOffset", reader)
                }
            }
        }

        reader.endObject()

        // Each missing key is reported here, in this order, e.g. an object with only language and
        // region fails on timeZoneOffset.
        return DeviceUpdateTimeZonePayload(
            language = language ?: throw Util.missingProperty("language", "language", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
            timeZoneOffset = timeZoneOffset ?: throw Util.missingProperty("timeZoneOffset", "timeZoneOffset", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DeviceUpdateTimeZonePayload?) {
        // A null payload is refused, and a caller must wrap this adapter with nullSafe to write
        // JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("language")
        stringAdapter.toJson(writer, value.language)

        writer.name("region")
        stringAdapter.toJson(writer, value.region)

        writer.name("timeZoneOffset")
        doubleAdapter.toJson(writer, value.timeZoneOffset)

        writer.endObject()
    }

    public override fun toString(): String {
        // The capacity is 49, the length of the prefix (21), the type name (27) and ")" (1).
        val result = StringBuilder(49)
        result.append("GeneratedJsonAdapter(").append("DeviceUpdateTimeZonePayload").append(')')
        return result.toString()
    }
}
