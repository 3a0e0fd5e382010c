/*
 * Converts JSON objects to and from P2PAcceptRequestMoneyRequestInfo for Moshi. It maps seven
 * named properties through three delegate adapters, which are built once from the Moshi instance.
 * Reading walks the object key by key, matches each name against a prebuilt options table, and
 * records in a bit mask which optional properties appeared. When all four optional properties were
 * seen, the primary constructor is called directly. Otherwise a synthetic defaults constructor,
 * looked up once by reflection and cached, fills in the absent ones. Writing emits every property
 * in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class P2PAcceptRequestMoneyRequestInfoJsonAdapter(moshi: Moshi) : JsonAdapter<P2PAcceptRequestMoneyRequestInfo>() {
    /**
     * Cached on first use by fromJson and volatile, so other threads see the stored constructor.
     * Two threads racing on the first lookup may both resolve it and each store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<P2PAcceptRequestMoneyRequestInfo>? = null

    /**
     * The index of each name here is the case number that selectName returns in fromJson. For
     * optional properties it is also the bit cleared in mask0, so the order must not change.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reservationDate",
        "signature",
        "certificateFingerprint",
        "financialAccountId",
        "message",
        "moneySender",
        "moneyReceiver"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reservationDate")

    /**
     * Resolves the same String adapter as stringAdapter; the nullable declared type lets fromJson
     * keep a JSON null instead of rejecting it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "financialAccountId")

    private val nameInfoAdapter: JsonAdapter<NameInfo> = moshi.adapter(NameInfo::class.java, emptySet(), "moneySender")

    override fun fromJson(reader: JsonReader): P2PAcceptRequestMoneyRequestInfo {
        // Starts with every bit set. Reading an optional property clears its bit, and any bit
        // still set tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        var reservationDate: String? = null
        var signature: String? = null
        var certificateFingerprint: String? = null
        var financialAccountId: String? = null
        var message: String? = null
        var moneySender: NameInfo? = null
        var moneyReceiver: NameInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val _name = reader.selectName(options)
            when (_name) {
                0 -> {
                    // A JSON null for a required property fails here at once with unexpectedNull,
                    // while an absent key fails later with missingProperty. A repeated key keeps
                    // its last value.
                    reservationDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reservationDate", "reservationDate", reader
                    )
                }
                1 -> {
                    signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "signature", "signature", reader
                    )
                }
                2 -> {
                    certificateFingerprint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "certificateFingerprint", "certificateFingerprint", reader
                    )
                }
                3 -> {
                    financialAccountId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default instead of falling back to it.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    moneySender = nameInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    moneyReceiver = nameInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties were read, so no defaults are needed.
        if (mask0 == -121) {
            // -121 is -1 with bits 3 to 6 cleared (8+16+32+64 = 120), so this branch runs only
            // when all four optional keys were present. Example: if only financialAccountId is
            // sent, mask0 is -9 and the defaults constructor below is used.
            return P2PAcceptRequestMoneyRequestInfo(
                reservationDate = reservationDate ?: throw Util.missingProperty(
                    "reservationDate", "reservationDate", reader
                ),
                signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
                certificateFingerprint = certificateFingerprint ?: throw Util.missingProperty(
                    "certificateFingerprint", "certificateFingerprint", reader
                ),
                financialAccountId = financialAccountId,
                message = message,
                moneySender = moneySender,
                moneyReceiver = moneyReceiver
            )
        }
        // Use the synthetic defaults constructor for properties that were absent.
        val localConstructor: Constructor<P2PAcceptRequestMoneyRequestInfo> = this.constructorRef
            ?: P2PAcceptRequestMoneyRequestInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                NameInfo::class.java,
                NameInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passes mask0 and a null marker after the seven values, and bits 3 to 6 that are still
        // set select defaults. Required values are checked for absence here too, because this path
        // skips the branch above.
        return localConstructor.newInstance(
            reservationDate ?: throw Util.missingProperty("reservationDate", "reservationDate", reader),
            signature ?: throw Util.missingProperty("signature", "signature", reader),
            certificateFingerprint ?: throw Util.missingProperty(
                "certificateFingerprint", "certificateFingerprint", reader
            ),
            financialAccountId,
            message,
            moneySender,
            moneyReceiver,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: P2PAcceptRequestMoneyRequestInfo?) {
        if (value_ == null) {
            // Null input is rejected; wrapping the adapter with nullSafe() makes it write JSON
            // null instead.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("reservationDate")
        stringAdapter.toJson(writer, value_.reservationDate)
        writer.name("signature")
        stringAdapter.toJson(writer, value_.signature)
        writer.name("certificateFingerprint")
        stringAdapter.toJson(writer, value_.certificateFingerprint)
        // Optional properties are written even when null, and whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("financialAccountId")
        nullableStringAdapter.toJson(writer, value_.financialAccountId)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("moneySender")
        nameInfoAdapter.toJson(writer, value_.moneySender)
        writer.name("moneyReceiver")
        nameInfoAdapter.toJson(writer, value_.moneyReceiver)
        writer.endObject()
    }

    /**
     * Capacity 54 is the exact length: 21 prefix characters, the 32-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter(")
            append("P2PAcceptRequestMoneyRequestInfo")
            append(')')
        }
}
