/*
 * Converts VerifyPhoneNumberResponseInfo to and from JSON with Moshi, handing the nested
 * accountCheckResult object to the adapter Moshi supplies for AccountCheckResultInfo. Reading
 * walks the object's keys, keeps the last accountCheckResult it sees and skips every other key.
 * Writing emits just that one key.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VerifyPhoneNumberResponseInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyPhoneNumberResponseInfo>() {
  /**
   * selectName returns 0 for this single key and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountCheckResult")

  private val accountCheckResultAdapter: JsonAdapter<AccountCheckResultInfo> =
      moshi.adapter<AccountCheckResultInfo>(AccountCheckResultInfo::class.java, emptySet(),
      "accountCheckResult")

  public override fun fromJson(reader: JsonReader): VerifyPhoneNumberResponseInfo? {
    var accountCheckResult: AccountCheckResultInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If the key appears twice, the later value overwrites the earlier one; an explicit JSON
      // null throws instead of being stored.
      when (reader.selectName(options)) {
        0 -> {
          accountCheckResult = accountCheckResultAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("accountCheckResult", "accountCheckResult", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, the variable stays null, so construction fails with a
    // missing-property error instead of using a default.
    return VerifyPhoneNumberResponseInfo(
        accountCheckResult = accountCheckResult ?: throw
            Util.missingProperty("accountCheckResult", "accountCheckResult", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: VerifyPhoneNumberResponseInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountCheckResult")
    accountCheckResultAdapter.toJson(writer, value.accountCheckResult)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("VerifyPhoneNumberResponseInfo").append(')') }
}
