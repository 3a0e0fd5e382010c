/*
 * Converts between a JSON object and IdentificationDocumentInformationInfo with Moshi. fromJson
 * collects each known key into a local: page and type are required and non-null, while
 * documentUuid, state and uuid may be absent or null. A bit mask records which optional keys were
 * seen. If all three were seen it calls the normal constructor; otherwise it calls the Kotlin
 * default-argument constructor by reflection, and the mask picks which parameters take their
 * defaults.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.UUID

class IdentificationDocumentInformationInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IdentificationDocumentInformationInfo>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("page", "type", "documentUuid", "state", "uuid")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")
    private val typeAdapter: JsonAdapter<IdentificationDocTypeInfo> =
            moshi.adapter(IdentificationDocTypeInfo::class.java, emptySet(), "type")
    /**
     * Shared by documentUuid and uuid, which are both UUIDs.
     */
    private val uuidAdapter: JsonAdapter<UUID?> =
            moshi.adapter(UUID::class.java, emptySet(), "documentUuid")
    private val stateAdapter: JsonAdapter<IdentificationDocStateInfo?> =
            moshi.adapter(IdentificationDocStateInfo::class.java, emptySet(), "state")

    @Volatile
    private var constructorRef: Constructor<IdentificationDocumentInformationInfo>? = null

    override fun fromJson(reader: JsonReader): IdentificationDocumentInformationInfo {
        var page: Int? = null
        var type: IdentificationDocTypeInfo? = null
        var documentUuid: UUID? = null
        var state: IdentificationDocStateInfo? = null
        var uuid: UUID? = null

        // Starts with every bit set. Bits 2, 3 and 4 (values 4, 8, 16) match the parameter
        // positions of documentUuid, state and uuid, and each bit is cleared when its key appears,
        // even with a null value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                }
                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    documentUuid = uuidAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    state = stateAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    uuid = uuidAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE3 is -1 with bits 2 to 4 cleared, so this holds only when all three optional
        // keys were present. Example: sending only documentUuid gives -1 and 4.inv() = 0xFFFFFFFB,
        // so the reflective path runs.
        if (mask0 == 0xFFFFFFE3.toInt()) {
            // All parameters with defaults are non-primitives
            return IdentificationDocumentInformationInfo(
                page = page ?: throw Util.missingProperty("page", "page", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                documentUuid = documentUuid,
                state = state,
                uuid = uuid
            )
        } else {
            // The signature is the five property types, then the Int mask and the
            // default-constructor marker. In that example, bits 3 and 4 stay set, so state and
            // uuid take their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
            IdentificationDocumentInformationInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    IdentificationDocTypeInfo::class.java, UUID::class.java, IdentificationDocStateInfo::class.java,
                    UUID::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // page and type are checked on this path too, so a missing one fails the same way
            // either way. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                page ?: throw Util.missingProperty("page", "page", reader), // 0
                type ?: throw Util.missingProperty("type", "type", reader), // 1
                documentUuid, // 2
                state, // 3
                uuid, // 4
                mask0, // 5
                null // 6
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: IdentificationDocumentInformationInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("documentUuid")
        uuidAdapter.toJson(writer, value_.documentUuid)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("uuid")
        uuidAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }

    /**
     * 59 is the exact length: 21 for "GeneratedJsonAdapter(", 37 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(59) {
            append("GeneratedJsonAdapter(").append("IdentificationDocumentInformationInfo")
            append(')')
        }
}
