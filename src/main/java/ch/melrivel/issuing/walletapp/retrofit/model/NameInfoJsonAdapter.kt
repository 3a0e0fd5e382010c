/*
 * Reads and writes NameInfo JSON objects, requiring firstName and letting lastName take its
 * declared default when its key is absent. fromJson records in a bit mask which parameters with
 * defaults were seen. It then calls the constructor directly, or, if a default is still needed,
 * calls the defaults constructor found by reflection and cached in constructorRef.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NameInfoJsonAdapter (
  moshi: Moshi
) : JsonAdapter<NameInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName")

  private val firstNameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "firstName")

  /**
   * This adapter is nullable, so an explicit JSON null for lastName is accepted and kept.
   */
  private val lastNameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "lastName")

  @Volatile
  private var constructorRef: Constructor<NameInfo>? = null

  override fun fromJson(reader: JsonReader): NameInfo {
    var firstName: String? = null
    var lastName: String? = null
    // With all bits set, every parameter that has a default still needs it. Bit 1 stands for
    // lastName.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firstName = firstNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        1 -> {
          lastName = lastNameAdapter.fromJson(reader)
          // Clearing bit 1 gives 0xfffffffd. For example, {"firstName":"A","lastName":null} leaves
          // lastName null but marks it as given, so its default is not applied.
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
    // 0xfffffffd means lastName was present. With {"firstName":"A"} the mask stays -1, so the
    // reflective path runs instead.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NameInfo(
          firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
          lastName = lastName
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NameInfo> = this.constructorRef ?:
          NameInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The arguments follow the looked-up signature: the values, then the mask that says which
      // parameters take defaults, then null for the marker parameter.
      return localConstructor.newInstance(
          firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
          lastName,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: NameInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    firstNameAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    lastNameAdapter.toJson(writer, value.lastName)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "NameInfo" + ')'
}
