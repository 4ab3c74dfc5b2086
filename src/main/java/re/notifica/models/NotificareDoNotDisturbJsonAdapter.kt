package re.notifica.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * Both times are required: a null one fails at once, a missing one once the object is read.
 */
internal class NotificareDoNotDisturbJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificareDoNotDisturb>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "start")

    override fun fromJson(reader: JsonReader): NotificareDoNotDisturb {
        reader.beginObject()

        var start: String? = null
        var end: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                1 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
            }
        }

        reader.endObject()

        return NotificareDoNotDisturb(
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NotificareDoNotDisturb?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("start")
        stringAdapter.toJson(writer, value.start)

        writer.name("end")
        stringAdapter.toJson(writer, value.end)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "NotificareDoNotDisturb" + ")"
}
