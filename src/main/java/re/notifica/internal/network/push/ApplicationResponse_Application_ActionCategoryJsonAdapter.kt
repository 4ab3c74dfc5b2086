/*
 * Converts ActionCategory objects to and from JSON objects with the keys type, name, description
 * and actions, handing each value to one of three child adapters built once from the Moshi
 * instance. fromJson reads the keys in any order into local variables and builds the object only
 * after the closing brace, checking required keys at that point. toJson always writes all four
 * keys in a fixed order.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ApplicationResponse_Application_ActionCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApplicationResponse.Application.ActionCategory>() {
  /**
   * The position of each name here is the number matched in the when branches of fromJson, so
   * reordering these names must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name",
      "description", "actions")

  /**
   * This String adapter serves both type and name; the elvis throws after each call turn a JSON
   * null on either key into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  /**
   * The List type is built with Types.newParameterizedType so that Moshi resolves the element
   * adapter for Action at runtime.
   */
  private val actionListAdapter: JsonAdapter<List<NotificationResponse.Notification.Action>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NotificationResponse.Notification.Action::class.java), emptySet(), "actions")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "ApplicationResponse.Application.ActionCategory" + ")"

  override fun fromJson(reader: JsonReader): ApplicationResponse.Application.ActionCategory {
    var type: String? = null
    var name: String? = null
    var description: String? = null
    var actions: List<NotificationResponse.Notification.Action>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for type, name or actions throws at once through unexpectedNull; a
        // repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        1 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> actions = actionListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("actions", "actions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is still null here and throws missingProperty, while description
    // may be absent or null; for example {"type":"t","name":"n","actions":[]} yields description =
    // null.
    return ApplicationResponse.Application.ActionCategory(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description,
        actions = actions ?: throw Util.missingProperty("actions", "actions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApplicationResponse.Application.ActionCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("actions")
    actionListAdapter.toJson(writer, value_.actions)
    writer.endObject()
  }
}
