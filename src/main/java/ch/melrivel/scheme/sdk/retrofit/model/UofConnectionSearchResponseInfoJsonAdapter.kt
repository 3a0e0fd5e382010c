/*
 * Reads and writes the search response JSON object whose only key is connections, handing the list
 * itself to a Moshi adapter for a list of UofConnectionResponseInfo. While reading, fromJson
 * records in a bit mask whether the key appeared. If it did, the class constructor is called
 * directly. Otherwise a default-argument constructor, found by reflection and cached across calls,
 * fills in the declared default.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UofConnectionSearchResponseInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UofConnectionSearchResponseInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("connections")

  private val listAdapter: JsonAdapter<List<UofConnectionResponseInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UofConnectionResponseInfo::class.java), emptySet(), "connections")

  @Volatile
  private var cachedConstructor: Constructor<UofConnectionSearchResponseInfo>? = null

  override fun fromJson(reader: JsonReader): UofConnectionSearchResponseInfo {
    var connections: List<UofConnectionResponseInfo>? = null
    // Bit 0 set means connections was not read, and Kotlin's synthetic constructor treats a set
    // bit as "use the default". With the key present, -1 and 0xfffffffe gives -2, which takes the
    // direct path; with the key absent, the mask stays -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here yields null, which is passed on as is rather than replaced by the
          // default.
          connections = listAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return UofConnectionSearchResponseInfo(
          connections = connections
      )
    } else {
      // The field is copied to a local so the check and the use see one value; racing threads may
      // each look it up, and either result works.
      val localConstructor = cachedConstructor
      val constructor: Constructor<UofConnectionSearchResponseInfo>
      if (localConstructor == null) {
        constructor = UofConnectionSearchResponseInfo::class.java.getDeclaredConstructor(
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        cachedConstructor = constructor
      } else {
        constructor = localConstructor
      }
      return constructor.newInstance(
          connections,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UofConnectionSearchResponseInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connections")
    listAdapter.toJson(writer, value_.connections)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("UofConnectionSearchResponseInfo")
      .append(')')
    }
}
