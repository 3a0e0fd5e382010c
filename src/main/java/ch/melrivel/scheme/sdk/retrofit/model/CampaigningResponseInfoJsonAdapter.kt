/*
 * Reads and writes CampaigningResponseInfo as a JSON object whose four keys are all optional. The
 * strings share one nullable String adapter, and the status goes through a nullable enum adapter;
 * both come from Moshi at construction. fromJson records in a bit mask which keys appeared. When
 * all four are present it calls the primary constructor directly. Otherwise it calls the Kotlin
 * default-argument constructor by reflection and caches that lookup in constructorRef.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CampaigningResponseInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CampaigningResponseInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("campaignLink", "campaignLinkText",
        "operationStatus", "message")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "campaignLink")
    private val nullableCampaigningResponseOperationStatusAdapter:
            JsonAdapter<CampaigningResponseOperationStatusInfo?> =
        moshi.adapter<CampaigningResponseOperationStatusInfo?>(CampaigningResponseOperationStatusInfo::class.java,
        emptySet(), "operationStatus")

    /**
     * Caches the reflective constructor across calls. Volatile makes a stored value visible to
     * other threads, though concurrent first calls may each do the lookup before one write wins.
     */
    @Volatile
    private var constructorRef: Constructor<CampaigningResponseInfo>? = null

    override fun fromJson(reader: JsonReader): CampaigningResponseInfo = reader.run {
        var campaignLink: String? = null
        var campaignLinkText: String? = null
        var operationStatus: CampaigningResponseOperationStatusInfo? = null
        var message: String? = null
        // The mask starts with every bit set. Bits 0 to 3 mark campaignLink, campaignLinkText,
        // operationStatus and message as not yet seen, and each matched key clears its bit even
        // when its value is JSON null.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    campaignLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    campaignLinkText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    operationStatus = nullableCampaigningResponseOperationStatusAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        when (mask0) {
            // Only when all four keys are present does the mask reach 0xfffffff0, which is -1 with
            // bits 1, 2, 4 and 8 cleared; then every argument is passed directly.
            0xfffffff0.toInt() -> CampaigningResponseInfo(
                campaignLink = campaignLink,
                campaignLinkText = campaignLinkText,
                operationStatus = operationStatus,
                message = message,
            )
            else -> {
                // With keys missing, the low bits still set tell the default-argument constructor
                // which parameters take their defaults. For example, when only message is present
                // the mask is 0xfffffff7, so the first three parameters fall back to null.
                val localConstructor = constructorRef ?:
                    CampaigningResponseInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, CampaigningResponseOperationStatusInfo::class.java,
                    String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
                // The trailing null fills the marker parameter that the default-argument
                // constructor signature requires, after the mask.
                localConstructor.newInstance(
                    campaignLink,
                    campaignLinkText,
                    operationStatus,
                    message,
                    mask0,
                null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: CampaigningResponseInfo?): Unit = writer.run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("campaignLink")
        nullableStringAdapter.toJson(writer, value_.campaignLink)

        name("campaignLinkText")
        nullableStringAdapter.toJson(writer, value_.campaignLinkText)

        name("operationStatus")
        nullableCampaigningResponseOperationStatusAdapter.toJson(writer, value_.operationStatus)

        name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CampaigningResponseInfo").append(')')
    }
}
