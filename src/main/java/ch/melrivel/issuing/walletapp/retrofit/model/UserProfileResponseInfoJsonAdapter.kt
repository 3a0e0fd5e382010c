/*
 * Reads and writes UserProfileResponseInfo as a flat JSON object of nine required keys. fromJson
 * walks the object once, matches each key against options by position, stores the value in a
 * nullable local, and skips keys it does not know. It builds the result only after endObject, so a
 * missing key is reported after the whole object is consumed. The eight string fields share one
 * String adapter, while dateOfBirth uses the LocalDate adapter the Moshi instance supplies, so
 * that adapter sets the date's text form.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class UserProfileResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileResponseInfo>() {
    /**
     * Positions here are the when-branch indices in fromJson, firstName being 0 and issuerName 8,
     * so reordering this list without the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
        "dateOfBirth", "streetNameAndNumber", "postalCode", "city", "countryCode", "phoneNumber",
        "issuerName")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "firstName")
    /**
     * Both adapters are looked up once, at construction, and reused for every read and write.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter<LocalDate>(LocalDate::class.java,
        emptySet(), "dateOfBirth")

    override fun fromJson(reader: JsonReader): UserProfileResponseInfo {
        // Each local starts as null, so after the loop null means the key never appeared, and a
        // key seen twice keeps its last value.
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: LocalDate? = null
        var streetNameAndNumber: String? = null
        var postalCode: String? = null
        var city: String? = null
        var countryCode: String? = null
        var phoneNumber: String? = null
        var issuerName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    // A key present with a JSON null fails here at once, before the rest of the
                    // object is read, whereas an absent key fails only when the result is built.
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }
                2 -> {
                    dateOfBirth = localDateAdapter.fromJson(reader)
                    if (dateOfBirth == null) {
                        throw Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
                    }
                }
                3 -> {
                    streetNameAndNumber = stringAdapter.fromJson(reader)
                    if (streetNameAndNumber == null) {
                        throw Util.unexpectedNull("streetNameAndNumber", "streetNameAndNumber",
                            reader)
                    }
                }
                4 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    if (postalCode == null) {
                        throw Util.unexpectedNull("postalCode", "postalCode", reader)
                    }
                }
                5 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                }
                6 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    if (countryCode == null) {
                        throw Util.unexpectedNull("countryCode", "countryCode", reader)
                    }
                }
                7 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    }
                }
                8 -> {
                    issuerName = stringAdapter.fromJson(reader)
                    if (issuerName == null) {
                        throw Util.unexpectedNull("issuerName", "issuerName", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis throws run in parameter order, so for input lacking both city and phoneNumber,
        // only city is named in the error.
        return UserProfileResponseInfo(
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth",
                reader),
            streetNameAndNumber = streetNameAndNumber ?: throw Util.missingProperty("streetNameAndNumber",
                "streetNameAndNumber", reader),
            postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode",
                reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
                reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
                reader),
            issuerName = issuerName ?: throw Util.missingProperty("issuerName", "issuerName",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserProfileResponseInfo?) {
        // A caller that may pass null needs the nullSafe() wrapper, which writes JSON null itself
        // and never reaches this check.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and every one is always written because
        // no field can be null.
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("dateOfBirth")
        localDateAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("streetNameAndNumber")
        stringAdapter.toJson(writer, value_.streetNameAndNumber)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("issuerName")
        stringAdapter.toJson(writer, value_.issuerName)
        writer.endObject()
    }

    /**
     * Capacity 45 matches the result's length: a 21-character prefix, a 23-character type name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("UserProfileResponseInfo").append(')')
    }
}
