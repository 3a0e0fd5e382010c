/*
 * Converts MelrivelMoreFeaturedItemInfo to and from a JSON object with Moshi. fromJson reads names
 * in any order through the options table and keeps each value in a local variable. It skips
 * unknown names. An explicit JSON null for a required field throws as soon as it is read. Once the
 * object closes, any of the eight required fields that never appeared throws a missing-property
 * error. mask0 records whether promotionalText was seen, which picks between the plain constructor
 * and a cached reflective defaults constructor; toJson writes all nine names in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for MelrivelMoreFeaturedItemInfo: eight fields are required and non-null, and
 * promotionalText is optional and may be null.
 */
class MelrivelMoreFeaturedItemInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MelrivelMoreFeaturedItemInfo>() {

    /**
     * The order of names here fixes the indices that selectName returns and that the when branches
     * below match. Reordering one without the other would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageTypeId", "isStaged",
            "iconPath", "title", "inAppLink", "description", "label", "labelBackgroundColor",
            "promotionalText")

    /**
     * Typed as non-null String but still returns null for a JSON null, which is why each required
     * read ends in an unexpectedNull throw. This one adapter serves all seven required string
     * fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "messageTypeId")

    /**
     * Built for the primitive boolean class, so a JSON null comes back as null and is rejected for
     * isStaged instead of being stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isStaged")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "promotionalText")

    @Volatile
    private var constructorRef: Constructor<MelrivelMoreFeaturedItemInfo>? = null

    override fun fromJson(reader: JsonReader): MelrivelMoreFeaturedItemInfo {
        var messageTypeId: String? = null
        var isStaged: Boolean? = null
        var iconPath: String? = null
        var title: String? = null
        var inAppLink: String? = null
        var description: String? = null
        var label: String? = null
        var labelBackgroundColor: String? = null
        var promotionalText: String? = null
        // Every bit starts set, and bit 8 is cleared only when promotionalText is read, so a set
        // bit marks a parameter left to its Kotlin default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated name overwrites the earlier value, so the last occurrence wins.
                    messageTypeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageTypeId",
                            "messageTypeId", reader)
                }
                1 -> {
                    isStaged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isStaged",
                            "isStaged", reader)
                }
                2 -> {
                    iconPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconPath",
                            "iconPath", reader)
                }
                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                            reader)
                }
                4 -> {
                    inAppLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inAppLink",
                            "inAppLink", reader)
                }
                5 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                            "description", reader)
                }
                6 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
                            reader)
                }
                7 -> {
                    labelBackgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "labelBackgroundColor", "labelBackgroundColor", reader)
                }
                8 -> {
                    promotionalText = nullableStringAdapter.fromJson(reader)
                    // Clears bit 8 even when the value read is null, so an explicit null is passed
                    // on as null rather than replaced by the default.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Example: an object that includes promotionalText, even as null, leaves mask0 at
        // 0xfffffeff and takes this branch. Omitting that key keeps mask0 at -1 and takes the
        // reflective one.
        if (mask0 == 0xfffffeff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MelrivelMoreFeaturedItemInfo(
                    messageTypeId = messageTypeId ?: throw Util.missingProperty("messageTypeId",
                            "messageTypeId", reader),
                    isStaged = isStaged ?: throw Util.missingProperty("isStaged", "isStaged", reader),
                    iconPath = iconPath ?: throw Util.missingProperty("iconPath", "iconPath", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    inAppLink = inAppLink ?: throw Util.missingProperty("inAppLink", "inAppLink", reader),
                    description = description ?: throw Util.missingProperty("description", "description",
                            reader),
                    label = label ?: throw Util.missingProperty("label", "label", reader),
                    labelBackgroundColor = labelBackgroundColor ?: throw
                    Util.missingProperty("labelBackgroundColor", "labelBackgroundColor", reader),
                    promotionalText = promotionalText
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, then the Kotlin constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                    ?: MelrivelMoreFeaturedItemInfo::class.java.getDeclaredConstructor(String::class.java,
                            Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared order: the nine properties, then mask0 so the
            // constructor knows which parameters to default, then null for the marker parameter.
            // Required fields are checked here just as in the direct branch.
            return localConstructor.newInstance(
                    messageTypeId ?: throw Util.missingProperty("messageTypeId", "messageTypeId", reader),
                    isStaged ?: throw Util.missingProperty("isStaged", "isStaged", reader),
                    iconPath ?: throw Util.missingProperty("iconPath", "iconPath", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    inAppLink ?: throw Util.missingProperty("inAppLink", "inAppLink", reader),
                    description ?: throw Util.missingProperty("description", "description", reader),
                    label ?: throw Util.missingProperty("label", "label", reader),
                    labelBackgroundColor ?: throw Util.missingProperty("labelBackgroundColor",
                            "labelBackgroundColor", reader),
                    promotionalText,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes the names in the same order as options. A null promotionalText goes through the
     * nullable adapter, and when the writer does not serialize nulls, Moshi drops its name as
     * well.
     */
    override fun toJson(writer: JsonWriter, value_: MelrivelMoreFeaturedItemInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageTypeId")
        stringAdapter.toJson(writer, value_.messageTypeId)
        writer.name("isStaged")
        booleanAdapter.toJson(writer, value_.isStaged)
        writer.name("iconPath")
        stringAdapter.toJson(writer, value_.iconPath)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("inAppLink")
        stringAdapter.toJson(writer, value_.inAppLink)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("labelBackgroundColor")
        stringAdapter.toJson(writer, value_.labelBackgroundColor)
        writer.name("promotionalText")
        nullableStringAdapter.toJson(writer, value_.promotionalText)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("MelrivelMoreFeaturedItemInfo").append(')')
        }
    }
}
