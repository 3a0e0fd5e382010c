/*
 * Converts PushTokenRequestIosSpecificInfo to and from a JSON object with one required key,
 * useChannel, whose value is read and written by the APNSChannelTypeInfo adapter from the Moshi
 * instance. Unknown keys are skipped, and a read fails if useChannel is null or absent.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PushTokenRequestIosSpecificInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushTokenRequestIosSpecificInfo>() {
      private val options: JsonReader.Options = JsonReader.Options.of("useChannel")

      private val aPNSChannelTypeAdapter: JsonAdapter<APNSChannelTypeInfo> =
          moshi.adapter(APNSChannelTypeInfo::class.java, emptySet(), "useChannel")

      override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("PushTokenRequestIosSpecificInfo")
        append(')')
      }

      override fun fromJson(reader: JsonReader): PushTokenRequestIosSpecificInfo {
        var useChannel: APNSChannelTypeInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // An explicit JSON null fails here at once; if the key occurs more than once, the last
            // value read is kept.
            0 -> useChannel = aPNSChannelTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "useChannel", "useChannel", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // With no optional fields the object is always built directly, and an absent useChannel
        // throws missingProperty only after the object is closed.
        return PushTokenRequestIosSpecificInfo(
            useChannel = useChannel ?: throw Util.missingProperty("useChannel", "useChannel",
                reader)
        )
      }

      /**
       * A null value is rejected, so callers that write nullable values must wrap this adapter
       * with nullSafe.
       */
      override fun toJson(writer: JsonWriter, value: PushTokenRequestIosSpecificInfo?) {
        if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("useChannel")
        aPNSChannelTypeAdapter.toJson(writer, value.useChannel)
        writer.endObject()
      }
}
