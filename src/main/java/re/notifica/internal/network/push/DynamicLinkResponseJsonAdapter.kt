/*
 * Converts DynamicLinkResponse to and from a JSON object whose one key, link, holds a nested
 * NotificareDynamicLink. Reading delegates the nested object to Moshi's adapter for that type. The
 * response is built only after the whole object is consumed, so the link must be present and
 * non-null. Writing emits just that one key.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import re.notifica.models.NotificareDynamicLink

internal class DynamicLinkResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DynamicLinkResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("link")

    /**
     * The nested link's fields are read and written entirely by the adapter Moshi supplies here.
     */
    private val linkAdapter: JsonAdapter<NotificareDynamicLink> = moshi.adapter(NotificareDynamicLink::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): DynamicLinkResponse {
        reader.beginObject()

        var link: NotificareDynamicLink? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for link throws here, while a repeated key overwrites the
                    // earlier link.
                    link = linkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                }
            }
        }

        reader.endObject()

        // An object without a link key, such as {}, fails here after endObject.
        return DynamicLinkResponse(
            link = link ?: throw Util.missingProperty("link", "link", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DynamicLinkResponse?) {
        // A null response is rejected, and callers must use nullSafe to produce JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("link")
        linkAdapter.toJson(writer, value.link)

        writer.endObject()
    }

    public override fun toString(): String {
        // The capacity is 41: 21 for the prefix, 19 for the type name and 1 for the parenthesis.
        val result = StringBuilder(41)
        result.append("GeneratedJsonAdapter(").append("DynamicLinkResponse").append(')')
        return result.toString()
    }
}
