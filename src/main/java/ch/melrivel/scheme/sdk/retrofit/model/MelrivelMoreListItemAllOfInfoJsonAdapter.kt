/*
 * Converts MelrivelMoreListItemAllOfInfo to and from JSON with Moshi, reading an optional
 * description and skipping any other names. fromJson tracks in mask0 whether description appeared.
 * It then calls the constructor directly, or, when the key was absent, a cached reflective
 * defaults constructor so that the class's null default applies. toJson writes description through
 * the same nullable adapter.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for MelrivelMoreListItemAllOfInfo, which has a single optional field.
 */
class MelrivelMoreListItemAllOfInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MelrivelMoreListItemAllOfInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("description")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    @Volatile
    private var constructorRef: Constructor<MelrivelMoreListItemAllOfInfo>? = null

    override fun fromJson(reader: JsonReader): MelrivelMoreListItemAllOfInfo {
        var description: String? = null
        // Bit 0 stands for description and stays set only if that key never appears.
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
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: an empty object leaves mask0 at -1 and goes down the reflective path. An object
        // with description set to null gives 0xfffffffe and is built directly with null.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MelrivelMoreListItemAllOfInfo(
                    description = description
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, then the Kotlin constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                    ?: MelrivelMoreListItemAllOfInfo::class.java.getDeclaredConstructor(String::class.java,
                            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                    it }
            // Passes mask0 with bit 0 set so description takes its declared default, then null for
            // the marker parameter.
            return localConstructor.newInstance(
                    description,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MelrivelMoreListItemAllOfInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("MelrivelMoreListItemAllOfInfo").append(')')
        }
    }
}
