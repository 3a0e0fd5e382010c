/*
 * Reads and writes CityWithPoCodeInfo as a JSON object with the required string members city and
 * poCode. fromJson selects each member by its index in the options table and parses it with the
 * shared String adapter. toJson emits city and then poCode.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityWithPoCodeInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CityWithPoCodeInfo>() {
    /**
     * Index 0 maps to city and 1 to poCode, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "poCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "city")

    override fun fromJson(reader: JsonReader): CityWithPoCodeInfo {
        var city: String? = null
        var poCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in the table return -1 and their value is skipped, so extra server fields
            // are ignored. A repeated name overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    city = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("city", "city", reader)
                }
                1 -> {
                    poCode = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("poCode", "poCode", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object ends the loop with both locals null, so the city check throws first.
        return CityWithPoCodeInfo(
            city = city ?: throw Util.missingProperty("city", "city", reader),
            poCode = poCode ?: throw Util.missingProperty("poCode", "poCode", reader)
        )
    }

    /**
     * Only a non-null value can be written here. Callers that hold a nullable value need the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: CityWithPoCodeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("poCode")
        stringAdapter.toJson(writer, value_.poCode)
        writer.endObject()
    }

    /**
     * The capacity is 40, which is 21 for the prefix, 18 for CityWithPoCodeInfo and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CityWithPoCodeInfo").append(')')
    }
}
