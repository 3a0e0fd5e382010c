/*
 * Reads and writes AccountCheckWithAttributesResponseInfo as a JSON object with one required key,
 * "accountCheckResult". The value of that key goes to the AccountCheckResultInfo adapter taken
 * from the Moshi instance. fromJson holds the value in a local while it walks the object's names,
 * skips any other key, and builds the result only after endObject.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AccountCheckWithAttributesResponseInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountCheckWithAttributesResponseInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accountCheckResult")

    private val accountCheckResultAdapter: JsonAdapter<AccountCheckResultInfo> =
        moshi.adapter(
            AccountCheckResultInfo::class.java,
            emptySet(), "accountCheckResult"
        )

    override fun toString(): String = "GeneratedJsonAdapter(AccountCheckWithAttributesResponseInfo)"

    override fun fromJson(reader: JsonReader): AccountCheckWithAttributesResponseInfo {
        var accountCheckResult: AccountCheckResultInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once. If the key appears twice, the later value replaces
                // the earlier one.
                0 -> accountCheckResult = accountCheckResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountCheckResult", "accountCheckResult", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The local is still null here only when the key never appeared, as in an empty object {},
        // and that case throws missingProperty.
        return AccountCheckWithAttributesResponseInfo(
            accountCheckResult = accountCheckResult ?: throw Util.missingProperty("accountCheckResult", "accountCheckResult", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountCheckWithAttributesResponseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always holds exactly this one key, whatever extra keys the input had.
        writer.beginObject()
        writer.name("accountCheckResult")
        accountCheckResultAdapter.toJson(writer, value.accountCheckResult)
        writer.endObject()
    }
}
