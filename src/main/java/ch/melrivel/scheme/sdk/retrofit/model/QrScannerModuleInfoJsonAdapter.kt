/*
 * Converts QrScannerModuleInfo to and from a JSON object whose only key is IgnoredQRCodes. It
 * follows the same pattern as the QrCodeProcessingResponseInfo adapter: a one-bit mask records
 * whether the key appeared and chooses between the direct constructor and the cached reflective
 * defaults constructor.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QrScannerModuleInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<QrScannerModuleInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("IgnoredQRCodes")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi supplies a list adapter that
     * decodes each element as IgnoredQRCodeInfo.
     */
    private val listOfIgnoredQRCodeInfoAdapter: JsonAdapter<List<IgnoredQRCodeInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IgnoredQRCodeInfo::class.java),
            emptySet(),
            "ignoredQRCodes")

    @Volatile
    private var constructorRef: Constructor<QrScannerModuleInfo>? = null

    override fun fromJson(reader: JsonReader): QrScannerModuleInfo {
        var ignoredQRCodes: List<IgnoredQRCodeInfo>? = null
        // A cleared bit marks an optional parameter that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ignoredQRCodes = listOfIgnoredQRCodeInfoAdapter.fromJson(reader)
                    // Bit 0 is the bit of the only optional field, and clearing it turns the mask
                    // from -1 into -2.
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
        // -2 means the key appeared, even with a JSON null. An absent key leaves -1, and the
        // reflective path fills in the default null.
        if (mask0 == -2) {
            // All parameters with defaults are set, invoke the constructor directly
            return QrScannerModuleInfo(
                ignoredQRCodes = ignoredQRCodes
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<QrScannerModuleInfo> = this.constructorRef
                ?: QrScannerModuleInfo::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passes the mask so the constructor knows to apply the default, plus null for the
            // marker parameter.
            return localConstructor.newInstance(
                ignoredQRCodes,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QrScannerModuleInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IgnoredQRCodes")
        // The key is written with a capital I, the same spelling that options reads.
        listOfIgnoredQRCodeInfoAdapter.toJson(writer, value_.ignoredQRCodes)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(41).append("GeneratedJsonAdapter(").append("QrScannerModuleInfo").append(')')
            .toString()
}
