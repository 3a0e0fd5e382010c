/*
 * Converts PrivateCustomerRequestInfo to and from JSON by routing each key to a delegate adapter
 * taken from the Moshi instance passed in. Reading matches keys by their position in the options
 * list and collects values in local variables. It builds the object only after the closing brace
 * and fails if birthday is absent or null. Writing emits all twelve keys in a fixed order and
 * passes null values on to the delegates.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class PrivateCustomerRequestInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PrivateCustomerRequestInfo>() {
    /**
     * selectName returns a name's index in this list, so the order must match the when branches in
     * fromJson; inserting a name here shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "birthday",
        "city",
        "countryCode",
        "email",
        "firstName",
        "houseNr",
        "language",
        "lastName",
        "nationality",
        "poCode",
        "street",
        "agbVersion"
    )
    /**
     * Delegates are resolved once, when this adapter is constructed, so the Moshi passed in must
     * already be able to supply a LocalDate adapter.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(),
            "birthday")
    /**
     * One String adapter serves all ten string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "city")
    /**
     * javaObjectType asks for the boxed Integer adapter, which fits the nullable agbVersion.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "agbVersion")

    override fun fromJson(reader: JsonReader): PrivateCustomerRequestInfo {
        // Each value starts as null, so an omitted key leaves it unset, and a repeated key
        // overwrites the earlier value.
        var birthday: LocalDate? = null
        var city: String? = null
        var countryCode: String? = null
        var email: String? = null
        var firstName: String? = null
        var houseNr: String? = null
        var language: String? = null
        var lastName: String? = null
        var nationality: String? = null
        var poCode: String? = null
        var street: String? = null
        var agbVersion: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for birthday fails here at the value rather than being
                    // stored.
                    birthday = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday", "birthday",
                            reader)
                }
                // Optional fields accept JSON null, so "city": null leaves city null, just as
                // omitting the key would.
                1 -> city = stringAdapter.fromJson(reader)
                2 -> countryCode = stringAdapter.fromJson(reader)
                3 -> email = stringAdapter.fromJson(reader)
                4 -> firstName = stringAdapter.fromJson(reader)
                5 -> houseNr = stringAdapter.fromJson(reader)
                6 -> language = stringAdapter.fromJson(reader)
                7 -> lastName = stringAdapter.fromJson(reader)
                8 -> nationality = stringAdapter.fromJson(reader)
                9 -> poCode = stringAdapter.fromJson(reader)
                10 -> street = stringAdapter.fromJson(reader)
                11 -> agbVersion = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is built only after the whole JSON object has been consumed.
        reader.endObject()
        // birthday is checked last, so an input lacking it fails only after all other keys are
        // read.
        return PrivateCustomerRequestInfo(
            birthday = birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
            city = city,
            countryCode = countryCode,
            email = email,
            firstName = firstName,
            houseNr = houseNr,
            language = language,
            lastName = lastName,
            nationality = nationality,
            poCode = poCode,
            street = street,
            agbVersion = agbVersion
        )
    }

    override fun toJson(writer: JsonWriter, value: PrivateCustomerRequestInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birthday")
        localDateAdapter.toJson(writer, value.birthday)
        writer.name("city")
        // A null optional value is still handed to the writer; whether its key appears depends on
        // the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.city)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("houseNr")
        stringAdapter.toJson(writer, value.houseNr)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("nationality")
        stringAdapter.toJson(writer, value.nationality)
        writer.name("poCode")
        stringAdapter.toJson(writer, value.poCode)
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
        writer.name("agbVersion")
        intAdapter.toJson(writer, value.agbVersion)
        writer.endObject()
    }

    /**
     * This label names the model type, so printing or logging the adapter identifies what it
     * handles.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PrivateCustomerRequestInfo)"
}
