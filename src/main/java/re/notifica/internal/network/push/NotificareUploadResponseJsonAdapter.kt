/*
 * Converts NotificareUploadResponse to and from a JSON object with a single required filename
 * string. fromJson skips any other keys, keeps the last filename seen and builds the response
 * after endObject. A missing or null filename makes it throw. toJson writes only the filename key.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class NotificareUploadResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificareUploadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("filename")

    /**
     * The plain String adapter parses the value, and "filename" only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "filename")

    override fun fromJson(reader: JsonReader): NotificareUploadResponse {
        reader.beginObject()

        var filename: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws at once, and a second filename key replaces the first.
                    filename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filename", "filename", reader)
                }
            }
        }

        reader.endObject()

        // If no filename key appeared, e.g. {"size":3}, the exception is raised here.
        return NotificareUploadResponse(
            filename = filename ?: throw Util.missingProperty("filename", "filename", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NotificareUploadResponse?) {
        // A null value is not written as JSON null, and the caller must apply nullSafe for that.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("filename")
        stringAdapter.toJson(writer, value.filename)

        writer.endObject()
    }

    public override fun toString(): String {
        // The capacity is 46, the 21-character prefix plus 24 for the type name and 1 for ")".
        val result = StringBuilder(46)
        result.append("GeneratedJsonAdapter(").append("NotificareUploadResponse").append(')')
        return result.toString()
    }
}
