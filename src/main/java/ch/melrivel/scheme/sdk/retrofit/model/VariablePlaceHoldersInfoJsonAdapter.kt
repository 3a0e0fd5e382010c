/*
 * Converts VariablePlaceHoldersInfo to and from JSON with Moshi. It hands the three placeholder
 * lists to list adapters built from the Moshi instance. While reading, fromJson records in a
 * bitmask which of the three keys appeared. It then either calls the primary constructor or calls
 * Kotlin's synthetic default-argument constructor through reflection, so that absent keys get
 * their declared defaults. toJson always writes all three names in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VariablePlaceHoldersInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VariablePlaceHoldersInfo>() {
  /**
   * The index of each name here is the branch number that selectName returns in fromJson, so the
   * order must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateValues", "numberValues",
      "stringValues")
  /**
   * Each list adapter is nullable, so a JSON null yields a null list instead of an error.
   */
  private val nullableListOfDateValuePlaceholderInfoAdapter:
      JsonAdapter<List<DateValuePlaceholderInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      DateValuePlaceholderInfo::class.java), emptySet(), "dateValues")
  private val nullableListOfNumberValuePlaceholderInfoAdapter:
      JsonAdapter<List<NumberValuePlaceholderInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      NumberValuePlaceholderInfo::class.java), emptySet(), "numberValues")
  private val nullableListOfStringValuePlaceholderInfoAdapter:
      JsonAdapter<List<StringValuePlaceholderInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      StringValuePlaceholderInfo::class.java), emptySet(), "stringValues")

  @Volatile
  private var constructorRef: Constructor<VariablePlaceHoldersInfo>? = null

  override fun fromJson(reader: JsonReader): VariablePlaceHoldersInfo {
    var dateValues: List<DateValuePlaceholderInfo>? = null
    var numberValues: List<NumberValuePlaceholderInfo>? = null
    var stringValues: List<StringValuePlaceholderInfo>? = null
    // All bits start set, meaning absent, and each key that is read clears its bit. A key given as
    // explicit null still clears its bit, so it counts as present with a null value rather than
    // getting the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped with their whole value, including nested objects.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // If a key appears twice, the later value overwrites the earlier one.
          dateValues = nullableListOfDateValuePlaceholderInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          numberValues = nullableListOfNumberValuePlaceholderInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          stringValues = nullableListOfStringValuePlaceholderInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
      }
    }
    reader.endObject()
    // With all three keys read, mask0 is -1 with bits 0 to 2 cleared, which equals 0xfffffff8. If
    // only dateValues was read, mask0 is 0xfffffffe, so the reflective path runs and bits 1 and 2
    // mark numberValues and stringValues for their defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters were present, so the primary constructor can be used directly
      VariablePlaceHoldersInfo(dateValues, numberValues, stringValues)
    } else {
      // Reuse the same reflection constructor if it is already looked up
      val localConstructor = constructorRef ?: VariablePlaceHoldersInfo::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot, which exists only to tell this
      // constructor apart from the public ones.
      localConstructor.newInstance(dateValues, numberValues, stringValues, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: VariablePlaceHoldersInfo?) {
    if (value == null) {
      // A null top-level value is rejected here, and callers must use nullSafe() to allow it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateValues")
    nullableListOfDateValuePlaceholderInfoAdapter.toJson(writer, value.dateValues)
    writer.name("numberValues")
    nullableListOfNumberValuePlaceholderInfoAdapter.toJson(writer, value.numberValues)
    writer.name("stringValues")
    nullableListOfStringValuePlaceholderInfoAdapter.toJson(writer, value.stringValues)
    writer.endObject()
  }

  /**
   * The capacity 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("VariablePlaceHoldersInfo").append(')') 
  }
}
