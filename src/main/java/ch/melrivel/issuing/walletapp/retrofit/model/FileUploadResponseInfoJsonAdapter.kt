/*
 * Converts FileUploadResponseInfo to and from a JSON object with one optional "uuid" member,
 * handing the value itself to Moshi's UUID adapter. fromJson records in a bit mask whether the
 * member appeared. When it did, the data class constructor is called directly. Otherwise a
 * default-argument constructor, found by reflection and cached in constructorRef, fills in the
 * declared default.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class FileUploadResponseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FileUploadResponseInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("uuid")

    private val uuidAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java, emptySet(), "uuid")

    @Volatile
    private var constructorRef: Constructor<FileUploadResponseInfo>? = null

    override fun fromJson(reader: JsonReader): FileUploadResponseInfo {
        reader.beginObject()
        var uuid: UUID? = null
        // Bit 0 is cleared when "uuid" was present in the JSON.
        var mask0 = -1
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uuid = uuidAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning "uuid" was read, even as an explicit JSON null, so
        // no default is needed.
        if (mask0 == -2) {
            return FileUploadResponseInfo(uuid = uuid)
        }
        // Absent properties take their defaults through the synthetic default-argument constructor.
        val localConstructor = this.constructorRef ?: FileUploadResponseInfo::class.java.getDeclaredConstructor(
            UUID::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // A mask0 of -1 keeps bit 0 set, which tells the synthetic constructor to use uuid's
        // declared default; the trailing null fills the marker parameter.
        return localConstructor.newInstance(uuid, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: FileUploadResponseInfo?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        uuidAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("FileUploadResponseInfo").append(')')
    }
}
