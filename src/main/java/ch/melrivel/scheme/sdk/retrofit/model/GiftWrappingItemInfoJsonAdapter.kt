/*
 * Converts GiftWrappingItemInfo to and from JSON objects with Moshi. Reading walks the keys once,
 * keeps each value in a local, and clears one bit of an int mask for each optional property it
 * sees. The mask then selects either the primary constructor or a default-applying constructor
 * found by reflection and cached in a field. Writing emits all eight properties in a fixed order,
 * and both directions hand per-value work to three adapters taken from the Moshi instance.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class GiftWrappingItemInfoJsonAdapter(
    moshi: Moshi
    ) : JsonAdapter<GiftWrappingItemInfo>() {

    /**
     * selectName returns an index into this list, so the order here must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId", "isStaged",
        "title", "unlocked", "unlockingTitle", "unlockingDescription", "unlockingInAppLinkLabel",
        "unlockingInAppLink")

    /**
     * Serves both required strings, contentId and title, for reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "contentId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isStaged")

    /**
     * Serves all four optional strings; a null it returns is kept, not rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "unlockingTitle")

    @Volatile
    private var constructorRef: Constructor<GiftWrappingItemInfo>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GiftWrappingItemInfo").append(')')
    }
    override fun fromJson(reader: JsonReader): GiftWrappingItemInfo {
        // Locals stay null until their key appears; a repeated key overwrites the earlier value.
        var contentId: String? = null
        var isStaged: Boolean? = null
        var title: String? = null
        var unlocked: Boolean? = null
        var unlockingTitle: String? = null
        var unlockingDescription: String? = null
        var unlockingInAppLinkLabel: String? = null
        var unlockingInAppLink: String? = null

        reader.beginObject()
        // Bits 4 to 7 stand for the four optional parameters and are cleared when that key
        // appears, even when its value is a JSON null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, whatever their shape, are skipped instead of
                    // failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required property fails here with unexpectedNull,
                    // unlike an absent key, which fails with missingProperty at construction.
                    contentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("contentId",
                        "contentId", reader)
                }
                1 -> {
                    isStaged = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isStaged",
                        "isStaged", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                }
                3 -> {
                    unlocked = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("unlocked",
                        "unlocked", reader)
                }
                4 -> {
                    unlockingTitle = nullableStringAdapter.fromJson(reader)
                    // 0xffffffef clears bit 4 (0x10) for unlockingTitle; the next branches clear
                    // 0x20, 0x40 and 0x80 for the other optionals.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    unlockingDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    unlockingInAppLinkLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    unlockingInAppLink = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // All four optional properties were read, so the primary constructor can be used
        if (mask == 0xffffff0f.toInt()) {
            // Required values are checked only here, after the whole object has been consumed.
            return GiftWrappingItemInfo(
                contentId = contentId ?: throw missingProperty("contentId", "contentId", reader),
                isStaged = isStaged ?: throw missingProperty("isStaged", "isStaged", reader),
                title = title ?: throw missingProperty("title", "title", reader),
                unlocked = unlocked ?: throw missingProperty("unlocked", "unlocked", reader),
                unlockingTitle = unlockingTitle,
                unlockingDescription = unlockingDescription,
                unlockingInAppLinkLabel = unlockingInAppLinkLabel,
                unlockingInAppLink = unlockingInAppLink
            )
        } else {
            // Some optional properties are missing: use the synthetic constructor that applies defaults
            val localConstructor = constructorRef ?:
            GiftWrappingItemInfo::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // Example: with only unlockingTitle and unlockingInAppLink present, the mask ends as
            // 0xffffff6f; bits 5 and 6 stay set, so the constructor applies the null defaults for
            // unlockingDescription and unlockingInAppLinkLabel, and the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                contentId ?: throw missingProperty("contentId", "contentId", reader),
                isStaged ?: throw missingProperty("isStaged", "isStaged", reader),
                title ?: throw missingProperty("title", "title", reader),
                unlocked ?: throw missingProperty("unlocked", "unlocked", reader),
                unlockingTitle,
                unlockingDescription,
                unlockingInAppLinkLabel,
                unlockingInAppLink,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GiftWrappingItemInfo?) {
        // Null is rejected rather than written; callers that need JSON null must wrap with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written regardless of value; whether a null optional actually appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("contentId")
        stringAdapter.toJson(writer, value.contentId)
        writer.name("isStaged")
        booleanAdapter.toJson(writer, value.isStaged)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("unlocked")
        booleanAdapter.toJson(writer, value.unlocked)
        writer.name("unlockingTitle")
        nullableStringAdapter.toJson(writer, value.unlockingTitle)
        writer.name("unlockingDescription")
        nullableStringAdapter.toJson(writer, value.unlockingDescription)
        writer.name("unlockingInAppLinkLabel")
        nullableStringAdapter.toJson(writer, value.unlockingInAppLinkLabel)
        writer.name("unlockingInAppLink")
        nullableStringAdapter.toJson(writer, value.unlockingInAppLink)
        writer.endObject()
    }
}
