/*
 * Converts ReboardingResponseInfo to and from JSON with Moshi, following the same pattern as the
 * request adapter. fromJson collects the four keys in any order, rejects a null or missing value
 * for the three required fields, and records in mask0 whether financialAccountId was seen. If it
 * was seen, the plain constructor is called. Otherwise a cached, reflectively found defaults
 * constructor applies that field's default. toJson writes the four keys in a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class ReboardingResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReboardingResponseInfo>() {

    /**
     * Index order matters: financialAccountId is 3, which matches bit 0x8 in mask0 and the fourth
     * constructor parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("devicePassword",
        "deviceUuid", "privateCustomerUuid", "financialAccountId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "devicePassword")

    /**
     * One UUID adapter serves both deviceUuid and privateCustomerUuid; how it parses text is up to
     * the Moshi instance.
     */
    private val uUIDAdapter: JsonAdapter<UUID> =
        moshi.adapter(UUID::class.java, emptySet(), "deviceUuid")

    /**
     * Nullable String adapter kept apart from stringAdapter so that financialAccountId may
     * legitimately be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "financialAccountId")

    @Volatile
    private var constructorRef: Constructor<ReboardingResponseInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ReboardingResponseInfo"})"

    override fun fromJson(reader: JsonReader): ReboardingResponseInfo {
        var devicePassword: String? = null
        var deviceUuid: UUID? = null
        var privateCustomerUuid: UUID? = null
        var financialAccountId: String? = null
        // All bits start set; reading financialAccountId clears bit 3, giving -1 and 0x8.inv() =
        // 0xfffffff7. An untouched -1 tells the defaults constructor to use its own value for that
        // parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names yield -1 and are skipped with their values; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field throws unexpectedNull here,
                    // before the object is built.
                    devicePassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("devicePassword",
                            "devicePassword", reader)
                }
                1 -> {
                    deviceUuid = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceUuid",
                            "deviceUuid", reader)
                }
                2 -> {
                    privateCustomerUuid = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privateCustomerUuid",
                            "privateCustomerUuid", reader)
                }
                3 -> {
                    // An explicit null still counts as present and clears the bit, so the
                    // constructor receives null rather than its default.
                    financialAccountId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // Equal only when financialAccountId was read, because no other bit is ever cleared.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ReboardingResponseInfo(
                    devicePassword = devicePassword ?: throw Util.missingProperty("devicePassword", "devicePassword", reader),
                    deviceUuid = deviceUuid ?: throw Util.missingProperty("deviceUuid", "deviceUuid", reader),
                    privateCustomerUuid = privateCustomerUuid ?: throw Util.missingProperty("privateCustomerUuid", "privateCustomerUuid", reader),
                    financialAccountId = financialAccountId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ReboardingResponseInfo> = this.constructorRef ?:
                    ReboardingResponseInfo::class.java.getDeclaredConstructor(
                            String::class.java, UUID::class.java, UUID::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Cached after the first lookup so that later parses skip
                        // getDeclaredConstructor.
                        this.constructorRef = it
                    }
            // Arguments follow the declared parameter types: three required values,
            // financialAccountId, mask0, and null for the marker. Missing required fields still
            // throw missingProperty first.
            return localConstructor.newInstance(
                    devicePassword ?: throw Util.missingProperty("devicePassword", "devicePassword", reader),
                    deviceUuid ?: throw Util.missingProperty("deviceUuid", "deviceUuid", reader),
                    privateCustomerUuid ?: throw Util.missingProperty("privateCustomerUuid", "privateCustomerUuid", reader),
                    financialAccountId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReboardingResponseInfo?) {
        if (value_ == null) {
            // Null top-level values are refused; nullable use needs nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are named in the order of options, financialAccountId included even when
        // it is null.
        writer.beginObject()
        writer.name("devicePassword")
        stringAdapter.toJson(writer, value_.devicePassword)
        writer.name("deviceUuid")
        uUIDAdapter.toJson(writer, value_.deviceUuid)
        writer.name("privateCustomerUuid")
        uUIDAdapter.toJson(writer, value_.privateCustomerUuid)
        writer.name("financialAccountId")
        nullableStringAdapter.toJson(writer, value_.financialAccountId)
        writer.endObject()
    }
}
