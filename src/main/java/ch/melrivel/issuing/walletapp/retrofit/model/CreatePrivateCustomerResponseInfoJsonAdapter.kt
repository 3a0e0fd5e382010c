/*
 * Converts CreatePrivateCustomerResponseInfo to and from a JSON object with four fields, using
 * Moshi adapters for the String and UUID values. fromJson reads the names in any order into local
 * variables and skips unknown names. It records in a bit mask whether financialAccountId appeared,
 * then picks one of two ways to build the object. If the field was present it calls the plain
 * constructor; if not, it calls the defaults constructor, found by reflection and cached in
 * constructorRef. toJson always writes the four names in a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class CreatePrivateCustomerResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreatePrivateCustomerResponseInfo>() {

    /**
     * selectName returns the index of the matching name in this list, so the order here must match
     * branches 0 to 3 in fromJson; a name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("devicePassword",
            "deviceUuid",
            "privateCustomerUuid",
            "financialAccountId")

    private val devicePasswordAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "devicePassword")

    /**
     * One UUID adapter serves both deviceUuid and privateCustomerUuid; the name passed here only
     * labels the adapter.
     */
    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter<UUID>(UUID::class.java,
            emptySet(), "deviceUuid")

    private val financialAccountIdAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "financialAccountId")

    @Volatile
    private var constructorRef: Constructor<CreatePrivateCustomerResponseInfo>? = null

    /**
     * The capacity 55 is the exact length of the result: 21 characters for the prefix, 33 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("CreatePrivateCustomerResponseInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): CreatePrivateCustomerResponseInfo {
        var devicePassword: String? = null
        var deviceUuid: UUID? = null
        var privateCustomerUuid: UUID? = null
        var financialAccountId: String? = null
        // All bits start set (-1); only bit 3 (0x8), for financialAccountId, is ever cleared, so
        // -1 means the field was absent and 0xfffffff7 means it was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull; a
                    // field that is missing entirely fails after endObject with missingProperty.
                    devicePassword = devicePasswordAdapter.fromJson(reader) ?: throw Util.unexpectedNull("devicePassword",
                            "devicePassword", reader)
                }
                1 -> {
                    deviceUuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceUuid",
                            "deviceUuid", reader)
                }
                2 -> {
                    privateCustomerUuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privateCustomerUuid",
                            "privateCustomerUuid", reader)
                }
                3 -> {
                    // Null is allowed here, and an explicit null still clears the bit, so the
                    // object gets null rather than the constructor's default.
                    financialAccountId = financialAccountIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff7 is -1 with only bit 3 cleared; for example, {"financialAccountId":"x", ...}
        // takes this direct path.
        return if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CreatePrivateCustomerResponseInfo(
                    devicePassword = devicePassword ?: throw Util.missingProperty("devicePassword",
                            "devicePassword", reader),
                    deviceUuid = deviceUuid ?: throw Util.missingProperty("deviceUuid", "deviceUuid",
                            reader),
                    privateCustomerUuid = privateCustomerUuid
                    ?: throw Util.missingProperty("privateCustomerUuid", "privateCustomerUuid", reader),
                    financialAccountId = financialAccountId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lookup cached)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CreatePrivateCustomerResponseInfo> = this.constructorRef ?:
            CreatePrivateCustomerResponseInfo::class.java.getDeclaredConstructor(String::class.java,
                            UUID::class.java,
                            UUID::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }
            // Kotlin's defaults constructor takes the values, then the Int mask, then a null
            // marker; because bit 3 is still set, financialAccountId gets its declared default and
            // the value passed for it is ignored.
            localConstructor.newInstance(
                    devicePassword ?: throw Util.missingProperty("devicePassword", "devicePassword",
                            reader),
                    deviceUuid ?: throw Util.missingProperty("deviceUuid", "deviceUuid", reader),
                    privateCustomerUuid ?: throw Util.missingProperty("privateCustomerUuid",
                            "privateCustomerUuid", reader),
                    financialAccountId, mask0, null)
        }
    }

    /**
     * The three required fields are never null here; whether a null financialAccountId is written
     * as null or left out depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CreatePrivateCustomerResponseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("devicePassword")
        devicePasswordAdapter.toJson(writer, value.devicePassword)
        writer.name("deviceUuid")
        uuidAdapter.toJson(writer, value.deviceUuid)
        writer.name("privateCustomerUuid")
        uuidAdapter.toJson(writer, value.privateCustomerUuid)
        writer.name("financialAccountId")
        financialAccountIdAdapter.toJson(writer, value.financialAccountId)
        writer.endObject()
    }
}
