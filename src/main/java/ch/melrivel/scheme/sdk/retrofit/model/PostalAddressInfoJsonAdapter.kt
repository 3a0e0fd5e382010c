/*
 * Maps PostalAddressInfo to and from a JSON object whose six string keys match the property names.
 * Reading fills six nullable locals in whatever order the keys arrive and skips unknown keys. It
 * then builds the object, so every key must be present and non-null. Writing emits all six keys in
 * declaration order through one shared string adapter.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PostalAddressInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PostalAddressInfo>() {
  /**
   * selectName returns the position in this list, so indices 0 to 5 must match the when branches
   * below; reordering one without the other puts values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "streetNameAndNumber", "postalCode", "city", "countryName")

  /**
   * One adapter serves all six string fields, even though it is requested under the firstName
   * name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PostalAddressInfo").append(')') }

  override fun fromJson(reader: JsonReader): PostalAddressInfo {
    var firstName: String? = null
    var lastName: String? = null
    var streetNameAndNumber: String? = null
    var postalCode: String? = null
    var city: String? = null
    var countryName: String? = null
    reader.beginObject()
    // A duplicate key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null on any field throws at once and names that field.
        0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        2 -> streetNameAndNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("streetNameAndNumber", "streetNameAndNumber", reader)
        3 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode",
            "postalCode", reader)
        4 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        5 -> countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName",
            "countryName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in declaration order, so the first absent one is reported; for
    // example, if only firstName arrived, lastName is named.
    return PostalAddressInfo(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        streetNameAndNumber = streetNameAndNumber ?: throw
            Util.missingProperty("streetNameAndNumber", "streetNameAndNumber", reader),
        postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        countryName = countryName ?: throw Util.missingProperty("countryName", "countryName",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostalAddressInfo?) {
    // A null value is refused; wrap the adapter with nullSafe to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("streetNameAndNumber")
    stringAdapter.toJson(writer, value_.streetNameAndNumber)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value_.postalCode)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("countryName")
    stringAdapter.toJson(writer, value_.countryName)
    writer.endObject()
  }
}
