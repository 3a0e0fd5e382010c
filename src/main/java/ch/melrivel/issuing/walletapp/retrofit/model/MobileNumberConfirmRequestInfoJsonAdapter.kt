/*
 * Converts MobileNumberConfirmRequestInfo to and from a JSON object with the keys confirmationPin
 * and cancelled, using a String adapter and a Boolean adapter taken from Moshi. fromJson reads
 * keys in any order, skips unknown ones, and records in a bit mask whether cancelled appeared.
 * That mask decides between the plain constructor and a default-argument constructor found by
 * reflection and cached in constructorRef. toJson always writes both keys.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MobileNumberConfirmRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MobileNumberConfirmRequestInfo>() {

    /**
     * Key order matters: selectName returns 0 for confirmationPin and 1 for cancelled, which
     * matches the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "confirmationPin",
        "cancelled"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "confirmationPin")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "cancelled")

    @Volatile
    private var constructorRef:
            Constructor<MobileNumberConfirmRequestInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MobileNumberConfirmRequestInfo)"

    override fun fromJson(reader: JsonReader): MobileNumberConfirmRequestInfo? {
        reader.beginObject()
        var confirmationPin: String? = null
        var cancelled: Boolean? = null
        // With all bits set, every defaultable parameter counts as absent; bit 1 stands for
        // cancelled.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    confirmationPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmationPin",
                
                            "confirmationPin", reader)
                }
                1 -> {
                    cancelled = booleanAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed instead of the default. Example: -1 and 0xfffffffd gives 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when cancelled was present, so the ordinary constructor can be used.
        if (mask0 == 0xfffffffd.toInt()) {
            return MobileNumberConfirmRequestInfo(
                confirmationPin = confirmationPin ?: throw Util.missingProperty("confirmationPin",
                
                    "confirmationPin", reader),
                cancelled = cancelled
            )
        } else {
            // Bit 1 still set tells this constructor to use the class default for cancelled; the
            // trailing null fills the marker parameter.
            val localConstructor = constructorRef ?:
                MobileNumberConfirmRequestInfo::class.java.getDeclaredConstructor(String::class.java,
                        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                confirmationPin ?: throw Util.missingProperty("confirmationPin",
                    "confirmationPin", reader),
                cancelled,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MobileNumberConfirmRequestInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("confirmationPin")
        stringAdapter.toJson(writer, value_.confirmationPin)
        writer.name("cancelled")
        booleanAdapter.toJson(writer, value_.cancelled)
        writer.endObject()
    }
}
