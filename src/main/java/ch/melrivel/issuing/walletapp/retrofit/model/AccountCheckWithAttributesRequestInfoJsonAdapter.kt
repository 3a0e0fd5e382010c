/*
 * Reads and writes AccountCheckWithAttributesRequestInfo as a JSON object with five required
 * properties. fromJson walks the object's names once and matches each against the options table by
 * index. It stores each value in a nullable local and builds the data class only after the loop.
 * toJson writes all five names in a fixed order. The String and LocalDate delegates come from the
 * Moshi instance passed in, so dateOfBirth uses whatever LocalDate adapter that instance has
 * registered.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.LocalDate

class AccountCheckWithAttributesRequestInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountCheckWithAttributesRequestInfo>() {
    /**
     * The index order here must match the when branches in fromJson, from 0 for phoneNumber to 4
     * for nationality.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("phoneNumber", "firstName", "lastName", "dateOfBirth", "nationality")
    /**
     * One String adapter serves all four text properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")
    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "dateOfBirth")

    override fun fromJson(reader: JsonReader): AccountCheckWithAttributesRequestInfo {
        reader.beginObject()
        var phoneNumber: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: LocalDate? = null
        var nationality: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for names outside options, and those name/value pairs are
            // skipped, so unknown keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, while a key that is absent
                // is caught after the loop.
                0 -> phoneNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                3 -> dateOfBirth = localDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
                4 -> nationality = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nationality", "nationality", reader)
            }
        }
        reader.endObject()
        // A local that is still null means its key never appeared, so missingProperty is thrown.
        // Duplicate keys keep the last value read.
        return AccountCheckWithAttributesRequestInfo(
            phoneNumber = phoneNumber ?: throw Util.missingProperty(
                "phoneNumber",
                "phoneNumber",
                reader
            ),
            firstName = firstName ?: throw Util.missingProperty(
                "firstName",
                "firstName",
                reader
            ),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            dateOfBirth = dateOfBirth ?: throw Util.missingProperty(
                "dateOfBirth",
                "dateOfBirth",
                reader
            ),
            nationality = nationality
                ?: throw Util.missingProperty("nationality", "nationality", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AccountCheckWithAttributesRequestInfo?
    ) {
        // Null is rejected, so callers must wrap this adapter with nullSafe to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("dateOfBirth")
        localDateAdapter.toJson(writer, value.dateOfBirth)
        writer.name("nationality")
        stringAdapter.toJson(writer, value.nationality)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(AccountCheckWithAttributesRequestInfo), and 59 is only the
     * builder's initial capacity.
     */
    override fun toString(): String =
        buildString(59) {
            append("GeneratedJsonAdapter(").append("AccountCheckWithAttributesRequestInfo")
                .append(')')
        }
}
