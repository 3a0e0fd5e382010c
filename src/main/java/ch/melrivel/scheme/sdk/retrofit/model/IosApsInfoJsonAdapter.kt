/*
 * Converts the aps object of an iOS notification to and from IosApsInfo. fromJson reads the known
 * names through nested adapters and skips all others. It tracks in a bit mask which names it saw,
 * and the mask picks either the plain constructor or the Kotlin defaults constructor, which is
 * looked up once and cached in constructorRef. toJson writes all three names in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class IosApsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<IosApsInfo>() {
    /**
     * The indices here match the when branches in fromJson: 0 is alert, 1 is category and 2 is
     * content-available.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alert", "category", "content-available")

    private val alertAdapter: JsonAdapter<MessageContentInfo?> = moshi.adapter(MessageContentInfo::class.java,
        emptySet(), "alert")

    private val categoryAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "category")

    private val contentAvailableAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "contentAvailable")

    /**
     * This is filled on first use, and concurrent readers at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<IosApsInfo>? = null

    override fun fromJson(reader: JsonReader): IosApsInfo {
        var alert: MessageContentInfo? = null
        var category: String? = null
        var contentAvailable: Int? = null
        // All bits are set at the start, and each name found clears its bit (bit 0 alert, bit 1
        // category, bit 2 content-available), so the bits left set mark the properties that take
        // their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    alert = alertAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    category = categoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    contentAvailable = contentAvailableAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // selectName returns -1 for names that are not in options.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when all three names appeared, so no default is needed.
        if (mask0 == 0xfffffff8.toInt()) {
            return IosApsInfo(
                alert = alert,
                category = category,
                contentAvailable = contentAvailable
            )
        } else {
            // For example, JSON with only category gives mask 0xfffffffd, so alert and
            // contentAvailable get their defaults.
            val localConstructor: Constructor<IosApsInfo> = this.constructorRef
                ?: IosApsInfo::class.java.getDeclaredConstructor(MessageContentInfo::class.java,
                        String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
            alert,
            category,
            contentAvailable,
            mask0,
            /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null value is rejected instead of written.
     */
    override fun toJson(writer: JsonWriter, value: IosApsInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alert")
        alertAdapter.toJson(writer, value.alert)

        writer.name("category")
        categoryAdapter.toJson(writer, value.category)

        writer.name("content-available")
        contentAvailableAdapter.toJson(writer, value.contentAvailable)

        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("IosApsInfo").append(')')
    }
}
