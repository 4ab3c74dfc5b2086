package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * Type and label are required: a null one fails at once, a missing one once the object is read.
 */
internal class NotificationResponse_Notification_ActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationResponse.Notification.Action>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): NotificationResponse.Notification.Action {
        reader.beginObject()

        var type: String? = null
        var label: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
            }
        }

        reader.endObject()

        return NotificationResponse.Notification.Action(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NotificationResponse.Notification.Action?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("label")
        stringAdapter.toJson(writer, value.label)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "NotificationResponse.Notification.Action" + ")"
}
