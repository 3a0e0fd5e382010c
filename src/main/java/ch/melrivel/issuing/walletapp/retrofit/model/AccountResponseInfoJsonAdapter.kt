/*
 * Reads and writes AccountResponseInfo as a JSON object with four required keys. Each value is
 * handed to a per-field adapter that is fetched from the Moshi instance at construction. fromJson
 * loops over the object's names in whatever order they arrive, keeps each value in a nullable
 * local and skips unknown keys; it checks that all four are present only after endObject. toJson
 * writes all four keys in a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AccountResponseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AccountResponseInfo>() {
    /**
     * selectName returns the position in this list, so "balance" is 0 and "trackingEnabled" is 3.
     * The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("balance", "clientCategory", "language", "trackingEnabled")

    private val balanceAdapter: JsonAdapter<CurrencyAmountInfo> =
        moshi.adapter(CurrencyAmountInfo::class.java, emptySet(), "balance")

    private val clientCategoryAdapter: JsonAdapter<ClientCategoryInfo> =
        moshi.adapter(ClientCategoryInfo::class.java, emptySet(), "clientCategory")

    private val languageAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "language")

    private val trackingEnabledAdapter: JsonAdapter<TrackingEnabledInfo> =
        moshi.adapter(TrackingEnabledInfo::class.java, emptySet(), "trackingEnabled")

    override fun toString(): String = "GeneratedJsonAdapter(AccountResponseInfo)"

    override fun fromJson(reader: JsonReader): AccountResponseInfo {
        var balance: CurrencyAmountInfo? = null
        var clientCategory: ClientCategoryInfo? = null
        var language: String? = null
        var trackingEnabled: TrackingEnabledInfo? = null
        reader.beginObject()
        // Example: {"language":"de","extra":1} sets language, skips "extra" through the -1 branch,
        // and then fails after the loop because balance was never seen.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value throws unexpectedNull here, naming
                // the field and the reader's path, so it never reaches the missing-key check.
                0 -> balance = balanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "balance",
                    "balance",
                    reader
                )

                1 -> clientCategory =
                    clientCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "clientCategory",
                        "clientCategory",
                        reader
                    )

                2 -> language = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "language",
                    "language",
                    reader
                )

                3 -> trackingEnabled =
                    trackingEnabledAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "trackingEnabled",
                        "trackingEnabled",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array and leaves the reader at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are missing the error names
        // balance first.
        return AccountResponseInfo(
            balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
            clientCategory = clientCategory
                ?: throw Util.missingProperty("clientCategory", "clientCategory", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader),
            trackingEnabled = trackingEnabled
                ?: throw Util.missingProperty("trackingEnabled", "trackingEnabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountResponseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is non-null, so all four keys are written each time, in this order, whatever
        // order they were read in.
        writer.beginObject()
        writer.name("balance")
        balanceAdapter.toJson(writer, value.balance)
        writer.name("clientCategory")
        clientCategoryAdapter.toJson(writer, value.clientCategory)
        writer.name("language")
        languageAdapter.toJson(writer, value.language)
        writer.name("trackingEnabled")
        trackingEnabledAdapter.toJson(writer, value.trackingEnabled)
        writer.endObject()
    }
}
