/*
 * Converts LoadingOptionsResponseInfo to and from JSON with the keys canLoadEvoucher, lsvStatus,
 * partnerBanks and connection, using one adapter per value type taken from Moshi. fromJson tracks
 * in a bit mask which optional keys appeared and rejects a missing or null canLoadEvoucher. When
 * every optional key is present it calls the constructor directly; otherwise it uses a cached
 * defaults constructor via reflection. toJson writes all four keys in a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoadingOptionsResponseInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoadingOptionsResponseInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("canLoadEvoucher", "lsvStatus",
      "partnerBanks", "connection")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "canLoadEvoucher")

  private val lsvStateInfoAdapter: JsonAdapter<LSVStateInfo?> =
      moshi.adapter(LSVStateInfo::class.java, emptySet(), "lsvStatus")

  /**
   * Built for the parameterised List<PartnerBankResponseInfo> type, so each element is read by the
   * adapter for its element type.
   */
  private val partnerBanksAdapter: JsonAdapter<List<PartnerBankResponseInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PartnerBankResponseInfo::class.java),
      emptySet(), "partnerBanks")

  private val partnerBankResponseInfoAdapter: JsonAdapter<PartnerBankResponseInfo?> =
      moshi.adapter(PartnerBankResponseInfo::class.java, emptySet(), "connection")

  @Volatile
  private var cachedConstructor: Constructor<LoadingOptionsResponseInfo>? = null

  override fun fromJson(reader: JsonReader): LoadingOptionsResponseInfo? {
    var canLoadEvoucher: Boolean? = null
    var lsvStatus: LSVStateInfo? = null
    var partnerBanks: List<PartnerBankResponseInfo>? = null
    var connection: PartnerBankResponseInfo? = null
    // Bit 0 is never cleared because canLoadEvoucher has no default. Bits 1 to 3 are cleared as
    // lsvStatus, partnerBanks and connection are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          canLoadEvoucher = booleanAdapter.fromJson(reader)
          // The primitive Boolean property cannot hold null, so an explicit JSON null here fails
          // at once instead of reaching the constructor.
          if (canLoadEvoucher == null) {
            throw Util.unexpectedNull("canLoadEvoucher", "canLoadEvoucher", reader)
          }
        }
        1 -> {
          lsvStatus = lsvStateInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          partnerBanks = partnerBanksAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          connection = partnerBankResponseInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 means bits 1, 2 and 3 are all cleared. For a body with only canLoadEvoucher and
    // lsvStatus, the mask ends at 0xfffffffd, so the else branch runs and partnerBanks and
    // connection take their null defaults.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return LoadingOptionsResponseInfo(
        canLoadEvoucher = canLoadEvoucher ?: throw Util.missingProperty("canLoadEvoucher",
            "canLoadEvoucher", reader),
        lsvStatus = lsvStatus,
        partnerBanks = partnerBanks,
        connection = connection
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<LoadingOptionsResponseInfo> =
          this.cachedConstructor ?: LoadingOptionsResponseInfo::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, LSVStateInfo::class.java, List::class.java, PartnerBankResponseInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
      }
      // A missing canLoadEvoucher still throws here, before the mask and the null marker argument
      // are passed.
      return localConstructor.newInstance(
          canLoadEvoucher ?: throw Util.missingProperty("canLoadEvoucher", "canLoadEvoucher",
              reader),
          lsvStatus,
          partnerBanks,
          connection,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LoadingOptionsResponseInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("canLoadEvoucher")
    // Whether null optional fields show up in the output is left to the writer's
    // null-serialisation setting.
    booleanAdapter.toJson(writer, value.canLoadEvoucher)
    writer.name("lsvStatus")
    lsvStateInfoAdapter.toJson(writer, value.lsvStatus)
    writer.name("partnerBanks")
    partnerBanksAdapter.toJson(writer, value.partnerBanks)
    writer.name("connection")
    partnerBankResponseInfoAdapter.toJson(writer, value.connection)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("LoadingOptionsResponseInfo").append(')') }
}
