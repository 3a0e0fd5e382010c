/*
 * Converts the single-field additional-authentication model to and from a JSON object. fromJson
 * skips unknown names and reads additionalAuthentication as a list of strings. A one-bit mask then
 * chooses between the plain constructor and a cached reflective default-argument constructor.
 * toJson always writes the one name.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentConfirmationWithAdditionalAuthenticationAllOfInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentConfirmationWithAdditionalAuthenticationAllOfInfo>() {

    /**
     * additionalAuthentication is the only name handled, and any other key selects -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("additionalAuthentication")

    /**
     * The parameterized MutableList<String> type is java.util.List at runtime, the same type the
     * property uses.
     */
    private val listAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java),
        emptySet(),
        "additionalAuthentication"
    )

    @Volatile
    @Suppress("ImplicitNullableNothingType", "ImproperNullability")
    private var constructorRef: Constructor<PaymentConfirmationWithAdditionalAuthenticationAllOfInfo>? = null

    override fun fromJson(reader: JsonReader): PaymentConfirmationWithAdditionalAuthenticationAllOfInfo {
        var additionalAuthentication: List<String>? = null

        // Bit 0 stands for additionalAuthentication. Reading the key clears it and turns -1 into
        // -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null result is kept, because the property is nullable.
                    additionalAuthentication = listAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()

        val localConstructor = constructorRef

        // If the key was present (-2), the constructor is called directly. If it was absent, mask0
        // stays -1 and the reflective path lets the default null apply.
        return if (mask0 == -2) {
            PaymentConfirmationWithAdditionalAuthenticationAllOfInfo(additionalAuthentication)
        } else {
            // The synthetic constructor takes the list, the int mask and a marker passed as null.
            // Bit 0 set means the default is used. The lookup result is cached in constructorRef.
            @Suppress("KotlinConstantConditions")
            (localConstructor ?: PaymentConfirmationWithAdditionalAuthenticationAllOfInfo::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { constructorRef = this })
                .newInstance(additionalAuthentication, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentConfirmationWithAdditionalAuthenticationAllOfInfo?) {
        if (value == null) {
            // Writing a null instance requires wrapping the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("additionalAuthentication")
        listAdapter.toJson(writer, value.additionalAuthentication)
        writer.endObject()
    }

    /**
     * 78 is the exact length of the text built here, used as the starting capacity.
     */
    override fun toString(): String = buildString(78) {
        append("GeneratedJsonAdapter(")
        append("PaymentConfirmationWithAdditionalAuthenticationAllOfInfo")
        append(')')
    }
}
