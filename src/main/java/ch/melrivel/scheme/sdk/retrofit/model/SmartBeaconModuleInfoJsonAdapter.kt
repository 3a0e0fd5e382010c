/*
 * Converts SmartBeaconModuleInfo to and from JSON. Because its only property has a default value,
 * fromJson records in a bit mask whether the key appeared. When it did, fromJson calls the primary
 * constructor directly. When it did not, it calls Kotlin's synthetic defaults constructor through
 * reflection and caches that constructor in a volatile field. toJson always writes the key,
 * emitting null when the list is null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "REDUNDANT_VISIBILITY_MODIFIER", "RedundantVisibilityModifier", "RedundantModalityModifier",
    "RemoveRedundantBackticks", "ConvertSecondaryConstructorToPrimary",
    "RedundantSemicolon", "SpellCheckingInspection", "LocalVariableName", "RemoveExplicitTypeArguments",
    "PropertyName")
public class SmartBeaconModuleInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SmartBeaconModuleInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("smartbeaconInfoList")
    private val nullableListOfSmartbeaconInfoInfoAdapter:
            JsonAdapter<List<SmartbeaconInfoInfo>?> =
            moshi.adapter<List<SmartbeaconInfoInfo>?>(Types.newParameterizedType(List::class.java,
            SmartbeaconInfoInfo::class.java), emptySet(), "smartbeaconInfoList")

    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("SmartBeaconModuleInfo").append(')')
    }

    public override fun fromJson(reader: JsonReader): SmartBeaconModuleInfo {
        var smartbeaconInfoList: List<SmartbeaconInfoInfo>? = null
        // All bits start set, meaning every defaulted parameter is still unset.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    smartbeaconInfoList = nullableListOfSmartbeaconInfoInfoAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, marking the list as supplied even when the
                    // JSON value was null.
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means every defaulted parameter was read, so the direct constructor call
        // needs no defaults.
        if (mask0 == -2) {
            return SmartBeaconModuleInfo(
                    smartbeaconInfoList = smartbeaconInfoList
            )
        }
        // The defaults constructor takes the list, an int mask and a DefaultConstructorMarker, and
        // the lookup runs only until one is cached.
        val localConstructor = this.constructorRef ?:
                SmartBeaconModuleInfo::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
        }
        // When mask0 is -1, bit 0 stays set, so the constructor fills in the default null; the
        // trailing null fills the marker slot.
        return localConstructor.newInstance(
                smartbeaconInfoList,
                mask0,
                null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SmartBeaconModuleInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("smartbeaconInfoList")
        nullableListOfSmartbeaconInfoInfoAdapter.toJson(writer, value_.smartbeaconInfoList)
        writer.endObject()
    }

    /**
     * Marked volatile so a constructor cached on one thread is seen by others; at worst, two
     * threads both look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SmartBeaconModuleInfo>? = null
}
