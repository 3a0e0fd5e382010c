/*
 * Reads and writes UrlDataInfo JSON objects, with one String? adapter shared by merchantName and
 * branchName and one UUID? adapter shared by both UUID fields. fromJson records in a bit mask
 * which optional keys appeared. If all four appeared, it calls the primary constructor. Otherwise
 * it calls the synthetic default-arguments constructor through reflection, so absent fields take
 * their declared defaults.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

internal class UrlDataInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UrlDataInfo>() {
    /**
     * selectName returns the index into this list, so each when branch in fromJson must match this
     * order; unknown names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url",
            "merchantUuid",
            "merchantName",
            "branchName",
            "merchantLogoUuid")

    private val urlAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "url")

    /**
     * Shared by merchantUuid and merchantLogoUuid, and unlike urlAdapter it may return null.
     */
    private val uuidAdapter: JsonAdapter<UUID?> = moshi.adapter<UUID?>(UUID::class.java, emptySet(),
        "merchantUuid")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "merchantName")

    // Cached synthetic default-arguments constructor, looked up on first use.
    @Volatile
    private var constructorRef: Constructor<UrlDataInfo>? = null

    override fun fromJson(reader: JsonReader): UrlDataInfo {
        var url: String? = null
        var merchantUuid: UUID? = null
        var merchantName: String? = null
        var branchName: String? = null
        var merchantLogoUuid: UUID? = null
        // One bit per optional property; a cleared bit means the value was read from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }
                1 -> {
                    merchantUuid = uuidAdapter.fromJson(reader)
                    // Bit 1 (0x2) belongs to merchantUuid; bit 0 stands for url, which is required
                    // and is never cleared. The bit is cleared even when the JSON value is null,
                    // so an explicit null counts as present.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    merchantName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    branchName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    merchantLogoUuid = uuidAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x1e covers bits 1 through 4, so mask0 equals 0x1e.inv() only when all four optional
        // keys were read. Example: if only merchantName was read, bits 1, 3 and 4 stay set and the
        // reflective path runs.
        if (mask0 == 0x1e.inv()) {
            return UrlDataInfo(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                merchantUuid = merchantUuid,
                merchantName = merchantName,
                branchName = branchName,
                merchantLogoUuid = merchantLogoUuid
            )
        }
        // The constructor is looked up once and stored in the volatile field. Its parameters are
        // the five properties, then the int bitmask, then the marker type.
        val localConstructor: Constructor<UrlDataInfo> = this.constructorRef
            ?: UrlDataInfo::class.java.getDeclaredConstructor(String::class.java, UUID::class.java,
                String::class.java, String::class.java, UUID::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Set bits in mask0 tell the synthetic constructor which parameters to replace with their
        // defaults; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            url ?: throw Util.missingProperty("url", "url", reader),
            merchantUuid,
            merchantName,
            branchName,
            merchantLogoUuid,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: UrlDataInfo?) {
        // A null UrlDataInfo is rejected, so writing a nullable value needs a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.name("merchantUuid")
        uuidAdapter.toJson(writer, value.merchantUuid)
        writer.name("merchantName")
        stringAdapter.toJson(writer, value.merchantName)
        writer.name("branchName")
        stringAdapter.toJson(writer, value.branchName)
        writer.name("merchantLogoUuid")
        uuidAdapter.toJson(writer, value.merchantLogoUuid)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UrlDataInfo").append(')')
    }
}
