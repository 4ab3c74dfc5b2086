package re.notifica.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * The target is required: a null one fails at once, a missing one once the object is read.
 */
internal class NotificareDynamicLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificareDynamicLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("target")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "target")

    override fun fromJson(reader: JsonReader): NotificareDynamicLink {
        reader.beginObject()

        var target: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)
            }
        }

        reader.endObject()

        return NotificareDynamicLink(
            target = target ?: throw Util.missingProperty("target", "target", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NotificareDynamicLink?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("target")
        stringAdapter.toJson(writer, value.target)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "NotificareDynamicLink" + ")"
}
