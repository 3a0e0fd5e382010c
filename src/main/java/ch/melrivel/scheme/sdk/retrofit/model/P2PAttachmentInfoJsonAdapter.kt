/*
 * Converts JSON objects to and from P2PAttachmentInfo for Moshi, with content required and
 * contentReference optional. fromJson records in mask0 whether contentReference was present. If it
 * was, fromJson calls the primary constructor; otherwise it calls the synthetic defaults
 * constructor, which is resolved once by reflection and cached in constructorRef.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class P2PAttachmentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<P2PAttachmentInfo>() {
    @Volatile
    private var constructorRef: Constructor<P2PAttachmentInfo>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "content",
        "contentReference"
    )

    private val contentAdapter: JsonAdapter<SmartphoneOrderDocumentInfo> =
        moshi.adapter(SmartphoneOrderDocumentInfo::class.java, emptySet(), "content")

    private val contentReferenceAdapter: JsonAdapter<ContentReferenceInfo?> =
        moshi.adapter(ContentReferenceInfo::class.java, emptySet(), "contentReference")

    override fun fromJson(reader: JsonReader): P2PAttachmentInfo {
        var content: SmartphoneOrderDocumentInfo? = null
        var contentReference: ContentReferenceInfo? = null
        // Bit 1 matches the position of contentReference in options and in the constructor. It is
        // cleared on read, even for a JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val _name = reader.selectName(options)
            when (_name) {
                // A JSON null fails at once, while an absent key fails only after the loop with
                // missingProperty.
                0 -> content = contentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                1 -> {
                    contentReference = contentReferenceAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The optional property was read, so no default is needed.
        if (mask0 == -3) {
            // -3 is -1 with bit 1 cleared, which means the contentReference key was read. If the
            // key was absent, mask0 stays -1 and the path below runs.
            return P2PAttachmentInfo(
                content = content ?: throw Util.missingProperty("content", "content", reader),
                contentReference = contentReference
            )
        }
        // Use the synthetic defaults constructor for the absent property.
        val localConstructor: Constructor<P2PAttachmentInfo> = this.constructorRef
            ?: P2PAttachmentInfo::class.java.getDeclaredConstructor(
                SmartphoneOrderDocumentInfo::class.java,
                ContentReferenceInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 still has bit 1 set, so the constructor uses the declared null default of
        // contentReference instead of the value passed here.
        return localConstructor.newInstance(
            content ?: throw Util.missingProperty("content", "content", reader),
            contentReference,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: P2PAttachmentInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("contentReference")
        contentReferenceAdapter.toJson(writer, value_.contentReference)
        writer.endObject()
    }

    /**
     * Capacity 39 equals 21 prefix characters, the 17-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("P2PAttachmentInfo")
        append(')')
    }
}
