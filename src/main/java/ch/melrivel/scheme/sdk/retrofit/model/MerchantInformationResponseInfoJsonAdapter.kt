/*
 * Reads and writes MerchantInformationResponseInfo JSON with Moshi. Both UUID fields share one
 * UUID adapter, both text fields share one String adapter, and the loyalty array goes through a
 * list adapter. fromJson tracks which of the five names appeared in a bit mask. When all five
 * appeared it calls the primary constructor; otherwise it calls the synthetic defaults
 * constructor, found once by reflection and cached, so absent properties take their null defaults.
 * No property is required, so an empty object yields an instance with every property null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class MerchantInformationResponseInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<MerchantInformationResponseInfo>() {
    /**
     * Index order here drives the when branches in fromJson, from merchantUuid at 0 through
     * merchantLoyalties at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("merchantUuid", "merchantName",
            "branchName", "logoUuid", "merchantLoyalties")
    private val uUIDAdapter: JsonAdapter<UUID?>
    private val stringAdapter: JsonAdapter<String?>
    private val mutableListOfMerchantLoyaltyResponseInfoAdapter:
            JsonAdapter<MutableList<MerchantLoyaltyResponseInfo>?>

    /**
     * Looked up on the first use of the defaults path and reused afterwards; volatile so the
     * stored reference is visible across threads.
     */
    @Volatile
    private var constructorRef:
            Constructor<MerchantInformationResponseInfo>? = null
    override fun toString(): String {
        return ("GeneratedJsonAdapter("
                + "MerchantInformationResponseInfo" + ')')
    }

    override fun fromJson(reader: JsonReader): MerchantInformationResponseInfo {
        var merchantUuid: UUID? = null
        var merchantName: String? = null
        var branchName: String? = null
        var logoUuid: UUID? = null
        var merchantLoyalties: MutableList<MerchantLoyaltyResponseInfo>? = null
        // All bits start set. Bit n is cleared when the name at option index n is read, even if
        // its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    merchantUuid = uUIDAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffeu.toInt()
                }
                1 -> {
                    merchantName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffdu.toInt()
                }
                2 -> {
                    branchName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffbu.toInt()
                }
                3 -> {
                    logoUuid = uUIDAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7u.toInt()
                }
                4 -> {
                    merchantLoyalties =
                            mutableListOfMerchantLoyaltyResponseInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffefu.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 through 4 are all cleared. For example, {"merchantName":"x"}
        // leaves mask0 at 0xfffffffd, so the reflective branch runs and the other four properties
        // take their defaults.
        if (mask0 == 0xffffffe0u.toInt()) {
            // All parameters with reflection default values are present.
            return MerchantInformationResponseInfo(
                    merchantUuid,
                    merchantName,
                    branchName,
                    logoUuid,
                    merchantLoyalties
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter types mirror the constructor's erased signature: the five
                // properties, with the list as a raw MutableList, then the primitive int mask and
                // the default-constructor marker.
                localConstructor =
                        MerchantInformationResponseInfo::class.java.getDeclaredConstructor(
                                java.util.UUID::class.java, String::class.java, String::class.java,
                                java.util.UUID::class.java,
                                MutableList::class.java,
                                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                                                                           )
                this.constructorRef = localConstructor
            }
            // mask0 goes in the int slot so its set bits select defaults; the marker slot takes
            // null.
            return localConstructor!!.newInstance(
                    merchantUuid,
                    merchantName,
                    branchName,
                    logoUuid,
                    merchantLoyalties,
                    mask0,
                    null
                                                 )
        }
    }

    /**
     * Emits all five names in option order and hands nulls to the delegate adapters instead of
     * leaving the properties out.
     */
    override fun toJson(writer: JsonWriter, value: MerchantInformationResponseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchantUuid")
        uUIDAdapter.toJson(writer, value.merchantUuid)
        writer.name("merchantName")
        stringAdapter.toJson(writer, value.merchantName)
        writer.name("branchName")
        stringAdapter.toJson(writer, value.branchName)
        writer.name("logoUuid")
        uUIDAdapter.toJson(writer, value.logoUuid)
        writer.name("merchantLoyalties")
        mutableListOfMerchantLoyaltyResponseInfoAdapter.toJson(writer, value.merchantLoyalties)
        writer.endObject()
    }

    init {
        uUIDAdapter = moshi.adapter(
                UUID::class.java, emptySet(),
                "merchantUuid"
                                   )
        stringAdapter = moshi.adapter(
                String::class.java, emptySet(),
                "merchantName"
                                     )
        // Types.newParameterizedType keeps the element type, so Moshi builds a list adapter whose
        // elements go through the MerchantLoyaltyResponseInfo adapter.
        mutableListOfMerchantLoyaltyResponseInfoAdapter =
                moshi.adapter(
                        Types.newParameterizedType(
                        MutableList::class.java,
                        MerchantLoyaltyResponseInfo::class.java
                        ),
                        emptySet(),
                        "merchantLoyalties"
                             )
    }
}
