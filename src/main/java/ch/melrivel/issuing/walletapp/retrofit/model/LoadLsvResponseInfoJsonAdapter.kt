/*
 * Converts LoadLsvResponseInfo to and from a JSON object with the keys maxAmount,
 * maxAmountCurrency and state. Each value is handed to its own adapter, obtained from the Moshi
 * instance at construction. fromJson reads keys in any order and records in a bit mask which ones
 * appeared. It then calls the constructor directly, or, when some key was absent, a defaults
 * constructor found by reflection and cached for later calls. toJson writes the three keys back in
 * a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoadLsvResponseInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoadLsvResponseInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("maxAmount",
      "maxAmountCurrency", "state")

  private val maxAmountAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "maxAmount")

  private val maxAmountCurrencyAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "maxAmountCurrency")

  private val stateAdapter: JsonAdapter<LoadLsvResponseStateInfo?> =
      moshi.adapter(LoadLsvResponseStateInfo::class.java, emptySet(), "state")

  @Volatile
  private var cachedConstructor: Constructor<LoadLsvResponseInfo>? = null

  override fun fromJson(reader: JsonReader): LoadLsvResponseInfo? {
    var maxAmount: Double? = null
    var maxAmountCurrency: String? = null
    var state: LoadLsvResponseStateInfo? = null
    // All bits start set. Reading a key clears its bit (maxAmount bit 0, maxAmountCurrency bit 1,
    // state bit 2), even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          maxAmount = maxAmountAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          maxAmountCurrency = maxAmountCurrencyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          state = stateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff8 only when all three keys appeared. For example, a body without
    // state leaves bit 2 set, giving 0xfffffffc, so the defaults path runs.
    if (mask0 == 0xfffffff8.toInt()) {
      return LoadLsvResponseInfo(
        maxAmount = maxAmount,
        maxAmountCurrency = maxAmountCurrency,
        state = state
      )
    } else {
      // The looked-up constructor is stored in a volatile field, so threads racing here may each
      // look it up, and later calls reuse the stored one.
      val localConstructor: Constructor<LoadLsvResponseInfo> = this.cachedConstructor ?:
          LoadLsvResponseInfo::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          String::class.java, LoadLsvResponseStateInfo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
      }
      // Set bits in the mask tell the defaults constructor which parameters take their declared
      // defaults; the trailing null fills the marker parameter.
      return localConstructor.newInstance(maxAmount, maxAmountCurrency, state, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: LoadLsvResponseInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maxAmount")
    maxAmountAdapter.toJson(writer, value.maxAmount)
    writer.name("maxAmountCurrency")
    maxAmountCurrencyAdapter.toJson(writer, value.maxAmountCurrency)
    writer.name("state")
    stateAdapter.toJson(writer, value.state)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LoadLsvResponseInfo").append(')')
   }
}
