/*
 * Converts P2PRequestMoneyBaseTypeInfo to and from a JSON object, handing each field to an adapter
 * fetched once from the Moshi instance. Reading collects values into locals and records in a
 * bitmask which optional keys appeared. It then builds the object through the plain constructor or
 * the reflective Kotlin defaults constructor. Writing emits all three fields in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class P2PRequestMoneyBaseTypeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<P2PRequestMoneyBaseTypeInfo>() {

    /**
     * The position of each name is the number selectName returns in fromJson, so this order must
     * match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestedAmount",
        "moneySenderMobileNumber",
        "moneySender")

    private val currencyAmountInfoAdapter: JsonAdapter<CurrencyAmountInfo> =
        moshi.adapter(CurrencyAmountInfo::class.java, emptySet(), "requestedAmount")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "moneySenderMobileNumber")

    private val nameInfoAdapter: JsonAdapter<NameInfo?> = moshi.adapter(NameInfo::class.java,
        emptySet(), "moneySender")

    /**
     * Caches the defaults constructor after its first reflective lookup; threads racing on first
     * use may each look it up, which only repeats equal work.
     */
    @Volatile
    private var constructorRef: Constructor<P2PRequestMoneyBaseTypeInfo>? = null

    override fun fromJson(reader: JsonReader): P2PRequestMoneyBaseTypeInfo {
        // All bits start set and each optional key read clears its own bit; requestedAmount has no
        // default, so it has no bit.
        var mask0 = -1
        var requestedAmount: CurrencyAmountInfo? = null
        var moneySenderMobileNumber: String? = null
        var moneySender: NameInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once, while an absent key fails only
                    // after the whole object has been read.
                    requestedAmount = currencyAmountInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("requestedAmount", "requestedAmount", reader)
                }
                1 -> {
                    moneySenderMobileNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    moneySender = nameInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // Equals ~0x6 only when both optional keys were seen, so every argument is known and no
        // default is needed.
        return if (mask0 == 0x6.inv()) {
            P2PRequestMoneyBaseTypeInfo(requestedAmount =
                requestedAmount ?: throw Util.missingProperty("requestedAmount",
                    "requestedAmount", reader), moneySenderMobileNumber = moneySenderMobileNumber,
                moneySender = moneySender)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<P2PRequestMoneyBaseTypeInfo> =
            constructorRef ?: P2PRequestMoneyBaseTypeInfo::class.java.getDeclaredConstructor(CurrencyAmountInfo::class.java, String::class.java, NameInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(requestedAmount ?: throw
            Util.missingProperty("requestedAmount", "requestedAmount", reader),
                moneySenderMobileNumber, moneySender, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: P2PRequestMoneyBaseTypeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestedAmount")
        currencyAmountInfoAdapter.toJson(writer, value_.requestedAmount)
        writer.name("moneySenderMobileNumber")
        stringAdapter.toJson(writer, value_.moneySenderMobileNumber)
        writer.name("moneySender")
        nameInfoAdapter.toJson(writer, value_.moneySender)
        writer.endObject()
    }
    /**
     * Capacity 49 is the exact length of the built text.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("P2PRequestMoneyBaseTypeInfo").append(')')
    }
}
