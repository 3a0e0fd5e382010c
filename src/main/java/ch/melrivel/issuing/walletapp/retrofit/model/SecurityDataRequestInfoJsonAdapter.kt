/*
 * Maps SecurityDataRequestInfo to and from a JSON object with Moshi. fromJson reads keys in any
 * order into locals, skipping unknown ones, and clears a mask bit once securityContactEmail is
 * seen. After endObject it checks the two required strings. It then calls the constructor directly
 * if the email appeared, or otherwise a default-argument constructor found by reflection and
 * cached in constructorRef. toJson writes all three keys in a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SecurityDataRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SecurityDataRequestInfo>() {
    /**
     * selectName returns the index of a name in this list, and the when branches in fromJson match
     * on that index, so both must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("confirmLimitAmount",
            "limitsCurrency", "securityContactEmail")

    /**
     * Used for both required strings; the adapter may return null for a JSON null, so fromJson
     * does its own null checks after each read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "confirmLimitAmount")

    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "securityContactEmail")

    @Volatile
    private var constructorRef: Constructor<SecurityDataRequestInfo>? = null

    override fun fromJson(reader: JsonReader): SecurityDataRequestInfo {
        var localConfirmLimitAmount: String? = null
        var localLimitsCurrency: String? = null
        var localSecurityContactEmail: String? = null
        // -1 sets every bit, and a set bit tells Kotlin's default-argument constructor to use that
        // parameter's default; only bit 2 (value 4, the third parameter) is ever cleared.
        var localMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localConfirmLimitAmount = stringAdapter.fromJson(reader)
                    if (localConfirmLimitAmount == null) {
                        // A key given as JSON null fails here; an absent key is only caught after
                        // the loop, as a missing property.
                        throw Util.unexpectedNull("confirmLimitAmount", "confirmLimitAmount", reader)
                    }
                }
                1 -> {
                    localLimitsCurrency = stringAdapter.fromJson(reader)
                    if (localLimitsCurrency == null) {
                        throw Util.unexpectedNull("limitsCurrency", "limitsCurrency", reader)
                    }
                }
                2 -> {
                    localSecurityContactEmail = stringNullableAdapter.fromJson(reader)
                    // Cleared even when the email read is null, so an explicit null counts as
                    // supplied: -1 and 0xfffffffb gives 0xfffffffb.
                    localMask = localMask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        if (localMask == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (localConfirmLimitAmount == null) {
                throw Util.missingProperty("confirmLimitAmount", "confirmLimitAmount", reader)
            }
            if (localLimitsCurrency == null) {
                throw Util.missingProperty("limitsCurrency", "limitsCurrency", reader)
            }
            return SecurityDataRequestInfo(
                confirmLimitAmount = localConfirmLimitAmount,
                limitsCurrency = localLimitsCurrency,
                securityContactEmail = localSecurityContactEmail
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var constructor: Constructor<SecurityDataRequestInfo>? = constructorRef
            if (constructor == null) {
                // Looks up the constructor taking three Strings, the int mask and the marker type
                // that Kotlin appends to default-argument constructors.
                constructor =
                        SecurityDataRequestInfo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            }
            val localArguments = arrayOfNulls<Any>(5)
            if (localConfirmLimitAmount == null) {
                throw Util.missingProperty("confirmLimitAmount", "confirmLimitAmount", reader)
            }
            localArguments[0] = localConfirmLimitAmount
            if (localLimitsCurrency == null) {
                throw Util.missingProperty("limitsCurrency", "limitsCurrency", reader)
            }
            localArguments[1] = localLimitsCurrency
            localArguments[2] = localSecurityContactEmail
            // The mask is still -1 here, so bit 2 is set and the constructor uses the third
            // parameter's default instead of the null in index 2.
            localArguments[3] = localMask
            localArguments[4] = null
            return constructor.newInstance(*localArguments)
        }
    }

    override fun toJson(writer: JsonWriter, value: SecurityDataRequestInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("confirmLimitAmount")
        stringAdapter.toJson(writer, value.confirmLimitAmount)
        writer.name("limitsCurrency")
        stringAdapter.toJson(writer, value.limitsCurrency)
        writer.name("securityContactEmail")
        stringNullableAdapter.toJson(writer, value.securityContactEmail)
        writer.endObject()
    }

    /**
     * 45 is the exact length: 21 prefix characters, 23 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SecurityDataRequestInfo").append(')')
    }
}
