/*
 * Converts PartnerBankResponseInfo to and from a JSON object with six optional keys, each read and
 * written through a nullable Moshi adapter that fields of the same type share. fromJson fills
 * local variables by option index and clears one mask bit per key seen. It then calls the primary
 * constructor, or the cached defaults constructor when any key was absent. toJson writes every key
 * in the fixed order of the options list.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.UUID

class PartnerBankResponseInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PartnerBankResponseInfo>() {
  /**
   * Each position here is the index selectName returns and owns mask bit 1 shl index, so
   * reordering the names means changing the when branches and bits to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("merchantUuid",
      "merchantName", "branchName", "merchantLogoUuid", "partnerBankType", "bankConnectionState")
  /**
   * One UUID adapter serves both merchantUuid and merchantLogoUuid, as the string adapter below
   * serves merchantName and branchName.
   */
  private val nullableUUIDAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java, setOf<Annotation>(),
      "merchantUuid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf<Annotation>(), "merchantName")

  private val nullablePartnerBankTypeInfoAdapter: JsonAdapter<PartnerBankTypeInfo?> =
      moshi.adapter(PartnerBankTypeInfo::class.java, setOf<Annotation>(), "partnerBankType")

  private val nullableBankConnectionStateInfoAdapter: JsonAdapter<BankConnectionStateInfo?> =
      moshi.adapter(BankConnectionStateInfo::class.java, setOf<Annotation>(), "bankConnectionState")

  @Volatile
  private var constructorRef: Constructor<PartnerBankResponseInfo>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PartnerBankResponseInfo {
    var merchantUuid: UUID? = null
    var merchantName: String? = null
    var branchName: String? = null
    var merchantLogoUuid: UUID? = null
    var partnerBankType: PartnerBankTypeInfo? = null
    var bankConnectionState: BankConnectionStateInfo? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value and clears the same bit again, so the last
      // occurrence wins.
      when (reader.selectName((this.options))) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          merchantUuid = (nullableUUIDAdapter.fromJson(reader))
          mask = mask and 1.inv()
        }
        1 -> {
          merchantName = (nullableStringAdapter.fromJson(reader))
          mask = mask and 2.inv()
        }
        2 -> {
          branchName = (nullableStringAdapter.fromJson(reader))
          mask = mask and 4.inv()
        }
        3 -> {
          merchantLogoUuid = (nullableUUIDAdapter.fromJson(reader))
          mask = mask and 8.inv()
        }
        4 -> {
          partnerBankType = (nullablePartnerBankTypeInfoAdapter.fromJson(reader))
          mask = mask and 16.inv()
        }
        5 -> {
          bankConnectionState = (nullableBankConnectionStateInfoAdapter.fromJson(reader))
          mask = mask and 32.inv()
        }
      }
    }
    reader.endObject()
    // 63 covers bits 0 to 5; a body with only merchantName and branchName leaves mask at ~6, so
    // this check fails and the defaults constructor runs with bits 0, 3, 4 and 5 set.
    if (mask == 63.inv()) {
      return PartnerBankResponseInfo(merchantUuid, merchantName, branchName, merchantLogoUuid, partnerBankType,
          bankConnectionState)
    } else {
      // Missing properties: use the synthetic constructor that applies the default values
      var constructorRef = constructorRef
      if (constructorRef == null) {
        constructorRef = PartnerBankResponseInfo::class.java.getDeclaredConstructor(UUID::class.java, String::class.java,
            String::class.java, UUID::class.java, PartnerBankTypeInfo::class.java, BankConnectionStateInfo::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // Every default in this class is null, so absent keys give the same values as explicit JSON
      // nulls.
      return constructorRef.newInstance(merchantUuid, merchantName, branchName, merchantLogoUuid, partnerBankType,
          bankConnectionState, mask, null)
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PartnerBankResponseInfo?) {
    // Null fields inside the object go through the nullable adapters; only a null top-level value
    // is rejected here.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchantUuid")
    nullableUUIDAdapter.toJson(writer, value.merchantUuid)
    writer.name("merchantName")
    nullableStringAdapter.toJson(writer, value.merchantName)
    writer.name("branchName")
    nullableStringAdapter.toJson(writer, value.branchName)
    writer.name("merchantLogoUuid")
    nullableUUIDAdapter.toJson(writer, value.merchantLogoUuid)
    writer.name("partnerBankType")
    nullablePartnerBankTypeInfoAdapter.toJson(writer, value.partnerBankType)
    writer.name("bankConnectionState")
    nullableBankConnectionStateInfoAdapter.toJson(writer, value.bankConnectionState)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PartnerBankResponseInfo)"
  }
}
