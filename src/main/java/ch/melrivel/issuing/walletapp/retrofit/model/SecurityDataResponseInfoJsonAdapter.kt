/*
 * Maps SecurityDataResponseInfo to and from JSON with Moshi, handing the nested pinStatus object
 * to the SecurityPinStatusInfo adapter. fromJson gathers values in locals, skips unknown keys and
 * clears a mask bit when contactEmail is seen. After endObject it checks the three required
 * values. It builds the result with the plain constructor, or, if the email never appeared,
 * through a reflectively found default-argument constructor cached in constructorRef. toJson emits
 * all four keys in declaration order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SecurityDataResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SecurityDataResponseInfo>() {
    /**
     * selectName returns the position in this list, 0 to 3, which the when in fromJson dispatches
     * on, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("confirmLimitAmount",
            "limitsCurrency", "pinStatus", "contactEmail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "confirmLimitAmount")

    private val securityPinStatusInfoAdapter: JsonAdapter<SecurityPinStatusInfo> =
            moshi.adapter(SecurityPinStatusInfo::class.java, emptySet(), "pinStatus")

    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "contactEmail")

    @Volatile
    private var constructorRef: Constructor<SecurityDataResponseInfo>? = null

    override fun fromJson(reader: JsonReader): SecurityDataResponseInfo {
        var localConfirmLimitAmount: String? = null
        var localLimitsCurrency: String? = null
        var localPinStatus: SecurityPinStatusInfo? = null
        var localContactEmail: String? = null
        // All bits start set; only bit 3 (value 8), for contactEmail as the fourth constructor
        // parameter, is ever cleared, and a set bit tells the default-argument constructor to use
        // that parameter's default.
        var localMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localConfirmLimitAmount = stringAdapter.fromJson(reader)
                    if (localConfirmLimitAmount == null) {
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
                    localPinStatus = securityPinStatusInfoAdapter.fromJson(reader)
                    if (localPinStatus == null) {
                        // An explicit JSON null for the nested status fails here, whereas an
                        // absent pinStatus fails later as a missing property.
                        throw Util.unexpectedNull("pinStatus", "pinStatus", reader)
                    }
                }
                3 -> {
                    localContactEmail = stringNullableAdapter.fromJson(reader)
                    // Cleared even when the email is JSON null: -1 and 0xfffffff7 is 0xfffffff7.
                    localMask = localMask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // True when contactEmail appeared at least once; if it never did, the mask is still -1 and
        // the reflective branch runs.
        if (localMask == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (localConfirmLimitAmount == null) {
                throw Util.missingProperty("confirmLimitAmount", "confirmLimitAmount", reader)
            }
            if (localLimitsCurrency == null) {
                throw Util.missingProperty("limitsCurrency", "limitsCurrency", reader)
            }
            if (localPinStatus == null) {
                throw Util.missingProperty("pinStatus", "pinStatus", reader)
            }
            return SecurityDataResponseInfo(
                confirmLimitAmount = localConfirmLimitAmount,
                limitsCurrency = localLimitsCurrency,
                pinStatus = localPinStatus,
                contactEmail = localContactEmail
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var constructor: Constructor<SecurityDataResponseInfo>? = constructorRef
            if (constructor == null) {
                // The parameter types follow the four properties in order, then the int mask and
                // the marker class that Kotlin appends to default-argument constructors.
                constructor =
                        SecurityDataResponseInfo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, SecurityPinStatusInfo::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            }
            val localArguments = arrayOfNulls<Any>(6)
            if (localConfirmLimitAmount == null) {
                throw Util.missingProperty("confirmLimitAmount", "confirmLimitAmount", reader)
            }
            localArguments[0] = localConfirmLimitAmount
            if (localLimitsCurrency == null) {
                throw Util.missingProperty("limitsCurrency", "limitsCurrency", reader)
            }
            localArguments[1] = localLimitsCurrency
            if (localPinStatus == null) {
                throw Util.missingProperty("pinStatus", "pinStatus", reader)
            }
            localArguments[2] = localPinStatus
            localArguments[3] = localContactEmail
            // Mask -1 sets bit 3, so contactEmail takes its declared default of null, the same
            // value the direct path would pass.
            localArguments[4] = localMask
            localArguments[5] = null
            return constructor.newInstance(*localArguments)
        }
    }

    override fun toJson(writer: JsonWriter, value: SecurityDataResponseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("confirmLimitAmount")
        stringAdapter.toJson(writer, value.confirmLimitAmount)
        writer.name("limitsCurrency")
        stringAdapter.toJson(writer, value.limitsCurrency)
        writer.name("pinStatus")
        securityPinStatusInfoAdapter.toJson(writer, value.pinStatus)
        writer.name("contactEmail")
        stringNullableAdapter.toJson(writer, value.contactEmail)
        writer.endObject()
    }

    /**
     * 46 is the exact length: 21 prefix characters, 24 in the class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SecurityDataResponseInfo").append(')')
    }
}
