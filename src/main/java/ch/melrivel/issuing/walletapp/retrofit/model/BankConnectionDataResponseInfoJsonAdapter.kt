/*
 * Converts a bank connection's data between a JSON object and BankConnectionDataResponseInfo,
 * where every one of the eight properties may be missing. fromJson reads names in any order
 * through the options table and hands each value to a nested adapter obtained from Moshi at
 * construction. It records in a bit mask which names it saw. toJson always writes all eight names
 * in a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class BankConnectionDataResponseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BankConnectionDataResponseInfo>() {
  /**
   * The index of each name here is the number selectName returns, so it drives both the when
   * branches and the mask bits below; reordering one without the others breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bankConnectionState",
      "branchName", "iban", "maxAmount", "maxAmountCurrency", "merchantLogoUuid", "merchantName",
      "merchantUuid")

  private val bankConnectionStateInfoAdapter:
      JsonAdapter<BankConnectionStateInfo> = moshi.adapter<BankConnectionStateInfo>(
      BankConnectionStateInfo::class.java, emptySet(), "bankConnectionState")

  /**
   * One String adapter serves the four text properties, and the UUID adapter below likewise serves
   * both UUID properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "branchName")

  /**
   * The boxed Double type lets the value be null.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaObjectType,
      emptySet(), "maxAmount")

  private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter<UUID>(UUID::class.java, emptySet(),
      "merchantLogoUuid")

  @Volatile
  private var constructorRef: Constructor<BankConnectionDataResponseInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BankConnectionDataResponseInfo)"

  override fun fromJson(reader: JsonReader): BankConnectionDataResponseInfo {
    var bankConnectionState: BankConnectionStateInfo? = null
    var branchName: String? = null
    var iban: String? = null
    var maxAmount: Double? = null
    var maxAmountCurrency: String? = null
    var merchantLogoUuid: UUID? = null
    var merchantName: String? = null
    var merchantUuid: UUID? = null
    // Starts with all bits set, and each property read clears its own bit, from bit 0 for
    // bankConnectionState to bit 7 for merchantUuid, so a low bit still set means that name was
    // absent; a name given as JSON null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
              bankConnectionState = bankConnectionStateInfoAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffe.toInt()
            }
        1 -> {
              branchName = stringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffd.toInt()
            }
        2 -> {
              iban = stringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffb.toInt()
            }
        3 -> {
              maxAmount = doubleAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffff7.toInt()
            }
        4 -> {
              maxAmountCurrency = stringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffef.toInt()
            }
        5 -> {
              merchantLogoUuid = uuidAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffdf.toInt()
            }
        6 -> {
              merchantName = stringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffbf.toInt()
            }
        7 -> {
              merchantUuid = uuidAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffff7f.toInt()
            }
        -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
      }
    }
    reader.endObject()
    // All eight low bits cleared means every name appeared, so the plain constructor applies; for
    // example, with only iban present mask0 is 0xfffffffb, which fails here and takes the default
    // path.
    if (mask0 == 0xffffff00.toInt()) {
      return BankConnectionDataResponseInfo(
          bankConnectionState = bankConnectionState,
          branchName = branchName,
          iban = iban,
          maxAmount = maxAmount,
          maxAmountCurrency = maxAmountCurrency,
          merchantLogoUuid = merchantLogoUuid,
          merchantName = merchantName,
          merchantUuid = merchantUuid
      )
    } else {
      // Absent properties take the constructor's default values.
      val localConstructor: Constructor<BankConnectionDataResponseInfo> = this.constructorRef
          ?: BankConnectionDataResponseInfo::class.java.getDeclaredConstructor(
              BankConnectionStateInfo::class.java, String::class.java, String::class.java,
              Double::class.javaObjectType, String::class.java, UUID::class.java, String::class.java,
              UUID::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask whose set bits select
      // defaults, then null for the marker parameter.
      return localConstructor.newInstance(
          bankConnectionState,
          branchName,
          iban,
          maxAmount,
          maxAmountCurrency,
          merchantLogoUuid,
          merchantName,
          merchantUuid,
          mask0,
          null
      )
    }
  }

  /**
   * Every property, null or not, goes to its nested adapter; a null top-level value throws unless
   * the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: BankConnectionDataResponseInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bankConnectionState")
    bankConnectionStateInfoAdapter.toJson(writer, value_.bankConnectionState)
    writer.name("branchName")
    stringAdapter.toJson(writer, value_.branchName)
    writer.name("iban")
    stringAdapter.toJson(writer, value_.iban)
    writer.name("maxAmount")
    doubleAdapter.toJson(writer, value_.maxAmount)
    writer.name("maxAmountCurrency")
    stringAdapter.toJson(writer, value_.maxAmountCurrency)
    writer.name("merchantLogoUuid")
    uuidAdapter.toJson(writer, value_.merchantLogoUuid)
    writer.name("merchantName")
    stringAdapter.toJson(writer, value_.merchantName)
    writer.name("merchantUuid")
    uuidAdapter.toJson(writer, value_.merchantUuid)
    writer.endObject()
  }
}
