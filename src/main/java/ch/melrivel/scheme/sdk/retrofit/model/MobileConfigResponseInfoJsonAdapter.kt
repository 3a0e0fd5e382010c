/*
 * Reads and writes MobileConfigResponseInfo as a JSON object whose three module keys are
 * capitalised, passing each value through a delegate adapter taken from Moshi at construction.
 * fromJson skips unknown keys and records in a bit mask which of the three keys appeared. It then
 * calls the plain constructor, or, when any key is absent, the cached reflective default-arguments
 * constructor. toJson emits all three keys in a fixed order.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MobileConfigResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MobileConfigResponseInfo>() {
    /**
     * selectName returns the position in this list, so the when cases 0 to 2 depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SmartBeaconModule",
        "ExperimentsModule", "QrScannerModule")

    private val smartBeaconModuleAdapter: JsonAdapter<SmartBeaconModuleInfo?> =
        moshi.adapter(SmartBeaconModuleInfo::class.java, emptySet(), "smartBeaconModule")

    private val experimentsModuleAdapter: JsonAdapter<ExperimentsModuleInfo?> =
        moshi.adapter(ExperimentsModuleInfo::class.java, emptySet(), "experimentsModule")

    private val qrScannerModuleAdapter: JsonAdapter<QrScannerModuleInfo?> =
        moshi.adapter(QrScannerModuleInfo::class.java, emptySet(), "qrScannerModule")

    @Volatile private var cachedConstructor:
            Constructor<MobileConfigResponseInfo>? = null

    override fun fromJson(reader: JsonReader): MobileConfigResponseInfo? {
        reader.beginObject()
        var smartBeaconModule: SmartBeaconModuleInfo? = null
        var experimentsModule: ExperimentsModuleInfo? = null
        var qrScannerModule: QrScannerModuleInfo? = null
        // Bits 0, 1 and 2 stand for smartBeaconModule, experimentsModule and qrScannerModule; each
        // starts set and is cleared once its key is read, whether the value was an object or null.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    smartBeaconModule = this.smartBeaconModuleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    experimentsModule = this.experimentsModuleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    qrScannerModule = this.qrScannerModuleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning every key was present.
        // Example: a body holding only SmartBeaconModule leaves 0xfffffffe, so bits 1 and 2 stay
        // set and the other two modules take their defaults; an empty object keeps the mask at -1.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            return MobileConfigResponseInfo(
                     smartBeaconModule,
                     experimentsModule,
                     qrScannerModule
               )
        } else {
            // Some parameters with defaults are missing, use the synthetic
            // default-arguments constructor with the mask.
            val localConstructor: Constructor<MobileConfigResponseInfo> =
                this.cachedConstructor ?: MobileConfigResponseInfo::class.java.getDeclaredConstructor(
                    SmartBeaconModuleInfo::class.java, ExperimentsModuleInfo::class.java,
                        QrScannerModuleInfo::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Storing the looked-up constructor lets later partial responses skip the
                    // reflective lookup.
                    this.cachedConstructor = it
                }
            return localConstructor.newInstance(
                     smartBeaconModule,
                     experimentsModule,
                     qrScannerModule,
                     mask,
                     /*DefaultConstructorMarker*/null
               )
        }
    }

    override fun toJson(writer: JsonWriter, value: MobileConfigResponseInfo?) {
        // A null value is rejected here; a caller that must write null has to wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SmartBeaconModule")
        this.smartBeaconModuleAdapter.toJson(writer, value.smartBeaconModule)
        writer.name("ExperimentsModule")
        this.experimentsModuleAdapter.toJson(writer, value.experimentsModule)
        writer.name("QrScannerModule")
        this.qrScannerModuleAdapter.toJson(writer, value.qrScannerModule)
        writer.endObject()
    }

    /**
     * Capacity 46 is 21 + 24 + 1, the exact length of the built text.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("MobileConfigResponseInfo").append(')')
    }
}
