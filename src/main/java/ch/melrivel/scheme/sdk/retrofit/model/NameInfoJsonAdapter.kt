/*
 * Maps NameInfo to and from a JSON object with firstName and lastName, using String adapters from
 * the supplied Moshi instance. firstName is mandatory and gets no mask bit. The presence of
 * lastName is tracked, so an absent lastName falls back to its default through a cached reflective
 * constructor.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NameInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NameInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName")

  private val firstNameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "firstName")

  private val lastNameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "lastName")

  @Volatile
  private var constructorRef: Constructor<NameInfo>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("NameInfo").append(')')
  }
  override fun fromJson(reader: JsonReader): NameInfo {
    var firstName: String? = null
    var lastName: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for firstName fails here with unexpectedNull. An absent
          // firstName key is caught only after the loop, by missingProperty.
          firstName = firstNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "firstName", reader)
        }
        1 -> {
          lastName = lastNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd means lastName was read. Bit 0 stays set, but the defaults constructor ignores it
    // because firstName has no default.
    if (mask0 == 0xfffffffd.toInt()) {
      return NameInfo(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName
      )
    }
    val localConstructor: Constructor<NameInfo> = this.constructorRef ?:
        NameInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // For example, {"firstName":"x"} leaves mask0 at -1, so this path runs and lastName takes its
    // default of null.
    return localConstructor.newInstance(
        firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName, mask0, null)
  }

  /**
   * A null NameInfo throws here instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, `value`: NameInfo?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    firstNameAdapter.toJson(writer, `value`.firstName)
    writer.name("lastName")
    lastNameAdapter.toJson(writer, `value`.lastName)
    writer.endObject()
  }
}
