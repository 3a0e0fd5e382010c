/*
 * Reads and writes BadgeInfo as a JSON object with six string keys. fromJson stores each key in a
 * nullable local and records in a bit mask which of the three optional keys were seen. After the
 * object closes it picks a constructor: the plain one when all three optional keys appeared,
 * otherwise Kotlin's defaults-aware constructor, found by reflection and cached in constructorRef.
 * Required keys go through stringAdapter and optional keys through nullableStringAdapter.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class BadgeInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BadgeInfo>() {
    @Volatile
    private var constructorRef: Constructor<BadgeInfo>? = null

    /**
     * Positions here are the indexes selectName returns, 0 to 5, and bits 3 to 5 of mask0 belong
     * to the three optional keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId", "title",
            "badgeImageUrl", "rewardDescriptionHtml", "rewardingHeadline", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "contentId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "rewardDescriptionHtml")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ch.melrivel.scheme.sdk.retrofit.model.BadgeInfo {
        var contentId: String? = null
        var title: String? = null
        var badgeImageUrl: String? = null
        var rewardDescriptionHtml: String? = null
        var rewardingHeadline: String? = null
        var description: String? = null
        reader.beginObject()
        // Every bit starts set, which means "use the default" for that parameter; reading an
        // optional key clears its bit, whether the value was a string or null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentId", "contentId", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> badgeImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeImageUrl", "badgeImageUrl", reader)
                3 -> {
                    rewardDescriptionHtml = nullableStringAdapter.fromJson(reader)
                    // 0xfffffff7 clears bit 3 for rewardDescriptionHtml, and the two masks below
                    // clear bits 4 and 5 for rewardingHeadline and description.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    rewardingHeadline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc7 is -1 with bits 3, 4 and 5 cleared, so this matches only when all three
        // optional keys were read.
        if (mask0 == 0xffffffc7.toInt()) {
            return BadgeInfo(
                    contentId = contentId
                            ?: throw Util.missingProperty("contentId", "contentId", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    badgeImageUrl = badgeImageUrl ?: throw Util.missingProperty("badgeImageUrl", "badgeImageUrl", reader),
                    rewardDescriptionHtml = rewardDescriptionHtml,
                    rewardingHeadline = rewardingHeadline,
                    description = description
            )
        } else {
            // The lookup asks for six Strings, the Int mask and the marker type, which matches the
            // extra constructor Kotlin adds for parameters that have defaults.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<BadgeInfo> =
                    this.constructorRef ?:
                    BadgeInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: if only description is present, mask0 is 0xffffffdf, and bits 3 and 4,
            // still set, make rewardDescriptionHtml and rewardingHeadline take their null
            // defaults; a missing required key still throws first.
            return localConstructor.newInstance(contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    badgeImageUrl ?: throw Util.missingProperty("badgeImageUrl", "badgeImageUrl", reader),
                    rewardDescriptionHtml,
                    rewardingHeadline,
                    description,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ch.melrivel.scheme.sdk.retrofit.model.BadgeInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentId")
        stringAdapter.toJson(writer, value.contentId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("badgeImageUrl")
        stringAdapter.toJson(writer, value.badgeImageUrl)
        // The optional keys are always named; whether a null value is written or dropped depends
        // on the writer's serializeNulls setting.
        writer.name("rewardDescriptionHtml")
        nullableStringAdapter.toJson(writer, value.rewardDescriptionHtml)
        writer.name("rewardingHeadline")
        nullableStringAdapter.toJson(writer, value.rewardingHeadline)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact length: 21 characters for the prefix, 9 for BadgeInfo and 1 for the
     * parenthesis.
     */
    override fun toString(): kotlin.String = buildString(31) { append("GeneratedJsonAdapter(").append("BadgeInfo").append(')') }
}
