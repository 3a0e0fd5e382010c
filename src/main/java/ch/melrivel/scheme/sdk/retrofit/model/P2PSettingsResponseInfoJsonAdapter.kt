/*
 * Converts P2PSettingsResponseInfo to and from a JSON object with Moshi. fromJson walks the object
 * key by key, matches names against options and reads every value through the one shared
 * booleanAdapter into nullable locals. Only after the object is closed does it build the data
 * class, so a key absent from the input fails there rather than mid-read. toJson writes all four
 * keys in a fixed order. Both directions must keep their key strings in step with the @Json names
 * on the data class.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class P2PSettingsResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<P2PSettingsResponseInfo>() {
    /**
     * Position in this list is the index selectName returns, so the order must match the when
     * branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isP2PEnabled",
        "isDefaultReceivingAccount", "otherAccountsRegistered", "hasDefaultReceivingAccount")

    /**
     * One adapter serves all four fields, since they share the Boolean type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isP2PEnabled")

    override fun fromJson(reader: JsonReader): P2PSettingsResponseInfo? {
        var isP2PEnabled: Boolean? = null
        var isDefaultReceivingAccount: Boolean? = null
        var otherAccountsRegistered: Boolean? = null
        var hasDefaultReceivingAccount: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options yields -1 and is skipped along with its value; a repeated
            // known key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected at once with the property name and reader
                    // path, because the field is non-null.
                    isP2PEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isP2PEnabled",
                            "isP2PEnabled", reader)
                }
                1 -> {
                    isDefaultReceivingAccount = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isDefaultReceivingAccount",
                                    "isDefaultReceivingAccount", reader)
                }
                2 -> {
                    otherAccountsRegistered = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("otherAccountsRegistered",
                                    "otherAccountsRegistered", reader)
                }
                3 -> {
                    hasDefaultReceivingAccount = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("hasDefaultReceivingAccount",
                                    "hasDefaultReceivingAccount", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null here means its key never appeared; for example,
        // {"isP2PEnabled":true} alone fails on isDefaultReceivingAccount, the first missing one
        // checked.
        return P2PSettingsResponseInfo(
                isP2PEnabled = isP2PEnabled ?: throw Util.missingProperty("isP2PEnabled",
                        "isP2PEnabled", reader),
                isDefaultReceivingAccount = isDefaultReceivingAccount ?:
                        throw Util.missingProperty("isDefaultReceivingAccount",
                                "isDefaultReceivingAccount", reader),
                otherAccountsRegistered = otherAccountsRegistered ?:
                        throw Util.missingProperty("otherAccountsRegistered",
                                "otherAccountsRegistered", reader),
                hasDefaultReceivingAccount = hasDefaultReceivingAccount ?:
                        throw Util.missingProperty("hasDefaultReceivingAccount",
                                "hasDefaultReceivingAccount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: P2PSettingsResponseInfo?) {
        // Null input throws instead of writing JSON null, so nullable call sites need the
        // nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isP2PEnabled")
        booleanAdapter.toJson(writer, value.isP2PEnabled)
        writer.name("isDefaultReceivingAccount")
        booleanAdapter.toJson(writer, value.isDefaultReceivingAccount)
        writer.name("otherAccountsRegistered")
        booleanAdapter.toJson(writer, value.otherAccountsRegistered)
        writer.name("hasDefaultReceivingAccount")
        booleanAdapter.toJson(writer, value.hasDefaultReceivingAccount)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 45 is the exact length: 21 characters of "GeneratedJsonAdapter(", 23 of the
        // class name and 1 for the closing parenthesis.
        return (StringBuilder(45)).append("GeneratedJsonAdapter(").append("P2PSettingsResponseInfo").append(')').toString()
    }
}
