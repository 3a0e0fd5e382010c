/*
 * Converts SASMessagesUpdateRequestInfo to and from JSON with Moshi. The constructor resolves a
 * list adapter once from the given Moshi instance. fromJson matches each key against a prebuilt
 * options table and hands the items value to that adapter, while toJson writes the single field
 * back through it. Items is required, so both a JSON null and a missing key throw.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "REDUNDANT_VISIBILITY_MODIFIER", "RedundantVisibilityModifier", "RedundantModalityModifier",
    "RemoveRedundantBackticks", "ConvertSecondaryConstructorToPrimary",
    "RedundantSemicolon", "SpellCheckingInspection", "LocalVariableName", "RemoveExplicitTypeArguments",
    "PropertyName")
public class SASMessagesUpdateRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SASMessagesUpdateRequestInfo>() {
    /**
     * selectName returns 0 for items and -1 for any other key, which is what the when branches
     * test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items")
    /**
     * Built as a parameterized List type so Moshi supplies an element-aware collection adapter for
     * MessageStatusSASUpdateDataInfo entries.
     */
    private val itemsAdapter: JsonAdapter<List<MessageStatusSASUpdateDataInfo>> =
            moshi.adapter<List<MessageStatusSASUpdateDataInfo>>(Types.newParameterizedType(List::class.java,
            MessageStatusSASUpdateDataInfo::class.java), emptySet(), "items")

    /**
     * Capacity 50 is the exact length: 21 characters of the prefix, 28 of the class name and 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("SASMessagesUpdateRequestInfo").append(')')
    }

    public override fun fromJson(reader: JsonReader): SASMessagesUpdateRequestInfo {
        var items: List<MessageStatusSASUpdateDataInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys must have both name and value consumed, or the next hasNext
                    // call would land mid-entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If items never appeared, it is still null here, so missingProperty is thrown instead of
        // building a partial object.
        return SASMessagesUpdateRequestInfo(
                items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    /**
     * A null value is rejected outright; callers needing null output wrap the adapter with
     * nullSafe(), as the message says.
     */
    public override fun toJson(writer: JsonWriter, value_: SASMessagesUpdateRequestInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
