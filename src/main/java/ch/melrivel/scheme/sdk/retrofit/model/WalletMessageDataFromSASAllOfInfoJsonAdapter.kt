/*
 * Converts WalletMessageDataFromSASAllOfInfo to and from JSON with Moshi. fromJson reads whichever
 * of the four keys appear and clears one mask bit per key. It then uses the primary constructor
 * when all four were seen, and otherwise uses the reflective default-argument constructor so
 * absent fields take their declared defaults. toJson writes all four fields in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

class WalletMessageDataFromSASAllOfInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WalletMessageDataFromSASAllOfInfo>() {
  /**
   * The order of names fixes the branch numbers 0 to 3 used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageId",
      "messageActivationDate", "stampCurrent", "externalMessageId")
  /**
   * This one String adapter serves both messageId and externalMessageId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "messageId")
  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
      emptySet(), "messageActivationDate")
  /**
   * javaObjectType asks for boxed Integer, so a JSON null decodes to null instead of failing as a
   * primitive would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "stampCurrent")

  @Volatile
  private var constructorRef: Constructor<WalletMessageDataFromSASAllOfInfo>? = null

  override fun fromJson(reader: JsonReader): WalletMessageDataFromSASAllOfInfo {
    var messageId: String? = null
    var messageActivationDate: LocalDate? = null
    var stampCurrent: Int? = null
    var externalMessageId: String? = null
    // A cleared bit means the key was read, even when its value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value.
          messageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          messageActivationDate = nullableLocalDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          stampCurrent = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          externalMessageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
      }
    }
    reader.endObject()
    // All four bits cleared from -1 gives 0xfffffff0. If stampCurrent was missing, bit 2 stays
    // set, so mask0 is 0xfffffff4 and the reflective path applies that parameter's default.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters were present, so the primary constructor can be used directly
      WalletMessageDataFromSASAllOfInfo(messageId, messageActivationDate, stampCurrent,
          externalMessageId)
    } else {
      // Reuse the same reflection constructor if it is already looked up
      val localConstructor = constructorRef ?: WalletMessageDataFromSASAllOfInfo::class.java.getDeclaredConstructor(String::class.java, LocalDate::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with defaults, and the
      // final null fills the marker parameter.
      localConstructor.newInstance(messageId, messageActivationDate, stampCurrent, externalMessageId,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: WalletMessageDataFromSASAllOfInfo?) {
    if (value == null) {
      // A null top-level value throws, and nullSafe() is the way to accept it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messageId")
    nullableStringAdapter.toJson(writer, value.messageId)
    writer.name("messageActivationDate")
    nullableLocalDateAdapter.toJson(writer, value.messageActivationDate)
    writer.name("stampCurrent")
    nullableIntAdapter.toJson(writer, value.stampCurrent)
    writer.name("externalMessageId")
    nullableStringAdapter.toJson(writer, value.externalMessageId)
    writer.endObject()
  }

  /**
   * The capacity 55 equals 21 prefix characters plus 33 for the class name plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("WalletMessageDataFromSASAllOfInfo").append(')') 
  }
}
