/*
 * Moshi JSON adapter that turns a JSON object into a PrivateCustomerResponseInfo and back.
 * fromJson reads names in any order through a fixed option table into local variables. The first
 * nine properties are required, and a bit mask records which of the last seven were seen. When all
 * seven were seen it calls the primary constructor directly; otherwise it calls the synthetic
 * defaults constructor, found once by reflection and cached, and passes the mask so unseen
 * properties take their declared defaults. toJson writes all sixteen properties in a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

/**
 * All delegate adapters are requested from the given Moshi instance at construction, so that
 * instance must already resolve LocalDate and the nested info types, or creating this adapter
 * throws.
 */
class PrivateCustomerResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrivateCustomerResponseInfo>() {

    @Volatile
    private var constructorRef: Constructor<PrivateCustomerResponseInfo>? = null

    /**
     * Order matters: selectName returns the position in this list, and both the when branches in
     * fromJson and the mask bits (bit n for index n) depend on it; for example "agbVersion" is
     * index 9, matching bit 0x200.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("birthday", "city", "countryCode", "firstName",
            "lastName", "nationality", "poCode", "street", "trackingEnabled", "agbVersion",
            "clientCategory", "email", "houseNr", "identificationState", "language", "securityData")

    private val dateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
            emptySet(), "birthday")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "city")

    private val trackingEnabledInfoAdapter: JsonAdapter<TrackingEnabledInfo> =
            moshi.adapter(TrackingEnabledInfo::class.java, emptySet(), "trackingEnabled")

    /**
     * Requested for the boxed Integer type, whose built-in Moshi adapter reads null, so a JSON
     * null agbVersion becomes a Kotlin null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "agbVersion")

    private val clientCategoryInfoAdapter: JsonAdapter<ClientCategoryInfo?> =
            moshi.adapter(ClientCategoryInfo::class.java, emptySet(), "clientCategory")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")

    private val identificationStateInfoAdapter: JsonAdapter<IdentificationStateInfo?> =
            moshi.adapter(IdentificationStateInfo::class.java, emptySet(), "identificationState")

    private val securityDataResponseInfoAdapter: JsonAdapter<SecurityDataResponseInfo?> =
            moshi.adapter(SecurityDataResponseInfo::class.java, emptySet(), "securityData")

    /**
     * The reader must be positioned at the start of an object, and the whole object is consumed,
     * unknown names included; errors from delegate adapters propagate unchanged.
     */
    override fun fromJson(reader: JsonReader): PrivateCustomerResponseInfo {
        reader.beginObject()
        // Each optional property read clears its bit, so the rest fall back to their defaults.
        var mask0 = -1
        // Required values stay null until read, so a null here after the loop means the name never
        // appeared, and it is reported as a missing property rather than an unexpected null.
        var birthday: LocalDate? = null
        var city: String? = null
        var countryCode: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var nationality: String? = null
        var poCode: String? = null
        var street: String? = null
        var trackingEnabled: TrackingEnabledInfo? = null
        var agbVersion: Int? = null
        var clientCategory: ClientCategoryInfo? = null
        var email: String? = null
        var houseNr: String? = null
        var identificationState: IdentificationStateInfo? = null
        var language: String? = null
        var securityData: SecurityDataResponseInfo? = null
        // Duplicate names are not rejected; a later occurrence overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required properties, a JSON null fails at once with unexpectedNull naming
                // the property instead of being stored.
                0 -> birthday = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday",
                        "birthday", reader)
                1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                        "city", reader)
                2 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "countryCode", "countryCode", reader)
                3 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstName", "firstName", reader)
                4 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastName", "lastName", reader)
                5 -> nationality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nationality", "nationality", reader)
                6 -> poCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poCode",
                        "poCode", reader)
                7 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street",
                        "street", reader)
                8 -> trackingEnabled = trackingEnabledInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trackingEnabled", "trackingEnabled", reader)
                // Optional properties accept null and clear their bit even when the value is null,
                // so an explicit null is kept as null and does not fall back to the default.
                9 -> {
                    agbVersion = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    clientCategory = clientCategoryInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    houseNr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    identificationState = identificationStateInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    securityData = securityDataResponseInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace and throws if names remain unread.
        reader.endObject()
        // Only bits 9 to 15 are ever cleared, so 0xffff01ff is -1 with exactly those seven bits
        // zero. Example: if agbVersion is the only optional in the body, mask0 becomes -1 and
        // ~0x200 = 0xfffffdff, which differs, so the reflective path below runs with bits 10 to 15
        // still set to request defaults.
        if (mask0 == 0xffff01ff.toInt()) {
            // Every optional property was present, so no defaults are needed.
            return PrivateCustomerResponseInfo(
                    birthday = birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
                    city = city ?: throw Util.missingProperty("city", "city", reader),
                    countryCode = countryCode ?: throw Util.missingProperty("countryCode",
                            "countryCode", reader),
                    firstName = firstName ?: throw Util.missingProperty("firstName", "firstName",
                            reader),
                    lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                    nationality = nationality ?: throw Util.missingProperty("nationality",
                            "nationality", reader),
                    poCode = poCode ?: throw Util.missingProperty("poCode", "poCode", reader),
                    street = street ?: throw Util.missingProperty("street", "street", reader),
                    trackingEnabled = trackingEnabled ?: throw Util.missingProperty("trackingEnabled",
                            "trackingEnabled", reader),
                    agbVersion = agbVersion,
                    clientCategory = clientCategory,
                    email = email,
                    houseNr = houseNr,
                    identificationState = identificationState,
                    language = language,
                    securityData = securityData
            )
        }
        // The parameter types list the sixteen properties in declaration order, then a primitive
        // int for the mask and the marker type that identifies the synthetic defaults constructor;
        // if they do not match the class, getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<PrivateCustomerResponseInfo> = this.constructorRef
                ?: PrivateCustomerResponseInfo::class.java.getDeclaredConstructor(LocalDate::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        TrackingEnabledInfo::class.java, Int::class.javaObjectType,
                        ClientCategoryInfo::class.java, String::class.java, String::class.java,
                        IdentificationStateInfo::class.java, String::class.java,
                        SecurityDataResponseInfo::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The required checks run again because this path is taken whenever any optional was
        // absent; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
                city ?: throw Util.missingProperty("city", "city", reader),
                countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
                firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                nationality ?: throw Util.missingProperty("nationality", "nationality", reader),
                poCode ?: throw Util.missingProperty("poCode", "poCode", reader),
                street ?: throw Util.missingProperty("street", "street", reader),
                trackingEnabled ?: throw Util.missingProperty("trackingEnabled", "trackingEnabled",
                        reader),
                agbVersion,
                clientCategory,
                email,
                houseNr,
                identificationState,
                language,
                securityData,
                mask0,
                null
        )
    }

    /**
     * A null value is rejected with an exception instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PrivateCustomerResponseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property name is written, optional ones included; whether a null value appears in
        // the output depends on the writer and the delegate adapters.
        writer.beginObject()
        writer.name("birthday")
        dateAdapter.toJson(writer, value.birthday)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("nationality")
        stringAdapter.toJson(writer, value.nationality)
        writer.name("poCode")
        stringAdapter.toJson(writer, value.poCode)
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
        writer.name("trackingEnabled")
        trackingEnabledInfoAdapter.toJson(writer, value.trackingEnabled)
        writer.name("agbVersion")
        intAdapter.toJson(writer, value.agbVersion)
        writer.name("clientCategory")
        clientCategoryInfoAdapter.toJson(writer, value.clientCategory)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("houseNr")
        nullableStringAdapter.toJson(writer, value.houseNr)
        writer.name("identificationState")
        identificationStateInfoAdapter.toJson(writer, value.identificationState)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)
        writer.name("securityData")
        securityDataResponseInfoAdapter.toJson(writer, value.securityData)
        writer.endObject()
    }

    /**
     * Used only as a label in debugging and logs; 49 is just the initial buffer capacity.
     */
    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("PrivateCustomerResponseInfo")
            append(')')
        }
    }
}
