/*
 * Converts a JSON object with an optional merchantLoyalties array to and from
 * LoyaltyInformationListResponseInfo. While reading, a bitmask records whether the key was
 * present. If it was, the constructor is called directly. If not, the defaults constructor is
 * called instead, found by reflection and cached in constructorRef. Writing always emits the one
 * key, and the list adapter is resolved from the Moshi instance once, when this adapter is built.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltyInformationListResponseInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LoyaltyInformationListResponseInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("merchantLoyalties")

  private val merchantLoyaltiesAdapter:
      JsonAdapter<List<MerchantLoyaltyResponseInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
        MerchantLoyaltyResponseInfo::class.java), emptySet(), "merchantLoyalties")

  @Volatile
  private var constructorRef: Constructor<LoyaltyInformationListResponseInfo>? = null

  override fun fromJson(reader: JsonReader): LoyaltyInformationListResponseInfo? {
    var merchantLoyalties: List<MerchantLoyaltyResponseInfo>? = null
    // Starts with every bit set. Bit 0 is cleared once merchantLoyalties is read, even when its
    // value is JSON null, so a set bit means the key was absent and the class default should
    // apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          merchantLoyalties = merchantLoyaltiesAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when bit 0 was cleared; for example, {"merchantLoyalties":[]} gives -1 and ~1 =
    // 0xfffffffe, which takes the direct path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LoyaltyInformationListResponseInfo(
          merchantLoyalties
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LoyaltyInformationListResponseInfo> =
          this.constructorRef ?:
          LoyaltyInformationListResponseInfo::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          merchantLoyalties,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LoyaltyInformationListResponseInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchantLoyalties")
    merchantLoyaltiesAdapter.toJson(writer, value_.merchantLoyalties)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("LoyaltyInformationListResponseInfo")
      append(')') }
}
