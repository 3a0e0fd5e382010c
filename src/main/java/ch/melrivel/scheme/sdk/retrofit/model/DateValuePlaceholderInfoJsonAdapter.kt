/*
 * Converts DateValuePlaceholderInfo to and from JSON through Moshi, passing each of the four
 * fields to its own adapter, fetched once from Moshi when this adapter is built. Reading records
 * in a bit mask which known keys appeared, then calls the plain constructor if all four did, or a
 * reflective defaults constructor otherwise. Writing emits all four names in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DateValuePlaceholderInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DateValuePlaceholderInfo>() {
  /**
   * The order here fixes the indexes selectName returns: name 0, value 1, dateStyle 2, timeStyle
   * 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "dateStyle",
      "timeStyle")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val valueAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "value")

  private val dateStyleAdapter: JsonAdapter<DateValuePlaceholderDateStyleInfo?> =
      moshi.adapter(DateValuePlaceholderDateStyleInfo::class.java, emptySet(), "dateStyle")

  private val timeStyleAdapter: JsonAdapter<DateValuePlaceholderTimeStyleInfo?> =
      moshi.adapter(DateValuePlaceholderTimeStyleInfo::class.java, emptySet(), "timeStyle")

  @Volatile
  private var constructorRef: Constructor<DateValuePlaceholderInfo>? = null

  override fun fromJson(reader: JsonReader): DateValuePlaceholderInfo? {
      reader.beginObject()
      var name: String? = null
      var value: Long? = null
      var dateStyle: DateValuePlaceholderDateStyleInfo? = null
      var timeStyle: DateValuePlaceholderTimeStyleInfo? = null
      // Starts with every bit set, and each field read clears its own bit (bit 0 for name up to
      // bit 3 for timeStyle), so bits still set mark fields left to their defaults.
      var mask0 = -1
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  // Unknown keys are skipped together with their values, so extra payload fields
                  // are ignored.
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  name = nameAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffe.toInt()
              }
              1 -> {
                  value = valueAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffd.toInt()
              }
              2 -> {
                  dateStyle = dateStyleAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffb.toInt()
              }
              3 -> {
                  timeStyle = timeStyleAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffff7.toInt()
              }
          }
      }
      reader.endObject()
      // All four low bits clear means every key was present. For example, reading only name and
      // value leaves 0xfffffffc, which takes the reflective branch.
      return if (mask0 == 0xfffffff0.toInt()) {
          DateValuePlaceholderInfo(
              name = name,
              value = value,
              dateStyle = dateStyle,
              timeStyle = timeStyle
          )
      } else {
          // Looks up the synthetic defaults constructor once and caches it in the volatile field;
          // a race between first calls only repeats the lookup.
          val localConstructor: Constructor<DateValuePlaceholderInfo>? = constructorRef
              ?: DateValuePlaceholderInfo::class.java.getDeclaredConstructor(String::class.java,
                  Long::class.javaObjectType, DateValuePlaceholderDateStyleInfo::class.java,
                  DateValuePlaceholderTimeStyleInfo::class.java, Int::class.javaPrimitiveType,
                      Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
          // The mask makes fields whose bits are still set take their declared defaults; the
          // trailing null fills the marker parameter.
          localConstructor!!.newInstance(
              name,
              value,
              dateStyle,
              timeStyle,
              mask0,
              null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value_: DateValuePlaceholderInfo?) {
      if (value_ == null) {
          // Callers that need to write JSON null must wrap this adapter with nullSafe().
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("name")
      nameAdapter.toJson(writer, value_.name)
      writer.name("value")
      valueAdapter.toJson(writer, value_.value)
      writer.name("dateStyle")
      dateStyleAdapter.toJson(writer, value_.dateStyle)
      writer.name("timeStyle")
      timeStyleAdapter.toJson(writer, value_.timeStyle)
      writer.endObject()
  }

  /**
   * The capacity of 46 equals the length of the finished text, 21 + 24 + 1 characters.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DateValuePlaceholderInfo").append(')')
  }
}
