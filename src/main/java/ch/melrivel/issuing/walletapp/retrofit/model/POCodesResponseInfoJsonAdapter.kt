/*
 * Reads and writes POCodesResponseInfo as a JSON object with the single key codeInfoList, whose
 * list value is handled by a Moshi list adapter for CityWithPoCodeInfo. fromJson records in a
 * bitmask whether the key appeared, then calls either the plain constructor or the one that
 * applies defaults; toJson always writes the key.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class POCodesResponseInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<POCodesResponseInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("codeInfoList")
  private val codeInfoListAdapter: JsonAdapter<List<CityWithPoCodeInfo>> =
      moshi.adapter<List<CityWithPoCodeInfo>>(Types.newParameterizedType(List::class.java,
      CityWithPoCodeInfo::class.java), setOf<Annotation>(), "codeInfoList")

  @Volatile
  private var constructorRef: Constructor<POCodesResponseInfo>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): POCodesResponseInfo {
    var codeInfoList: List<CityWithPoCodeInfo>? = null
    // All bits start set; clearing bit 0 records that codeInfoList was read, even when its JSON
    // value was null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName((this.options))) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not make
          // parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          codeInfoList = (codeInfoListAdapter.fromJson(reader))
          mask = mask and 1.inv()
        }
      }
    }
    reader.endObject()
    // 1.inv() means only bit 0 was cleared: the key was present, so no default is needed.
    if (mask == 1.inv()) {
      return POCodesResponseInfo(codeInfoList)
    } else {
      // Missing properties: use the synthetic constructor that applies the default values
      var constructorRef = constructorRef
      if (constructorRef == null) {
        constructorRef = POCodesResponseInfo::class.java.getDeclaredConstructor(List::class.java ,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // Set bits in mask tell the Kotlin default-arguments constructor which parameters take their
      // declared defaults; when the key is absent, mask stays -1.
      return constructorRef.newInstance(codeInfoList, mask, null)
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: POCodesResponseInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("codeInfoList")
    codeInfoListAdapter.toJson(writer, value.codeInfoList)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(POCodesResponseInfo)"
  }
}
