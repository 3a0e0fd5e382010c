/*
 * Converts the JSON object holding the Experiments list to ExperimentsModuleInfo and back through
 * Moshi. fromJson reads the single key, passing the list elements through the ExperimentInfo
 * adapter, and tracks in a mask whether the key appeared, because the property has a default of
 * null; toJson always writes the key.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi type adapter for [ExperimentsModuleInfo] that handles the deserialization (JSON
 * to Object) and serialization (Object to JSON) routines.
 */
internal class ExperimentsModuleInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExperimentsModuleInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("Experiments")
    /**
     * The parameterized List<ExperimentInfo> type makes Moshi build a list adapter whose elements
     * must each pass ExperimentInfo's required-field checks.
     */
    private val experimentsAdapter: JsonAdapter<List<ExperimentInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentInfo::class.java), emptySet(), "experiments")

    @Volatile private var constructorRef: Constructor<ExperimentsModuleInfo>? = null

    /**
     * Read and convert the JSON input to a [ExperimentsModuleInfo].
     */
    override fun fromJson(reader: JsonReader): ExperimentsModuleInfo {
        var experiments: List<ExperimentInfo>? = null
        // Bit 0 is cleared when Experiments is read, even when its value is an explicit null, so
        // -2 means the key was present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    experiments = experimentsAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If Experiments never appeared, the mask stays -1 and is passed with bit 0 set to the
        // cached defaults constructor, so the property takes its declared default of null.
        return if (mask == -2) {
            ExperimentsModuleInfo(experiments)
        } else {
            val localConstructor: Constructor<ExperimentsModuleInfo> = constructorRef
                    ?: ExperimentsModuleInfo::class.java.getDeclaredConstructor(
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }

            localConstructor.newInstance(experiments, mask,  null)
        }
    }

    /** Write a Kotlin [ExperimentsModuleInfo] to the JSON writer. */
    override fun toJson(writer: JsonWriter, value: ExperimentsModuleInfo?) {
        when (value) {
            null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

            else -> {
            }
        }
        writer.beginObject()
        writer.name("Experiments")
        experimentsAdapter.toJson(writer, value.experiments)
        writer.endObject()
    }

    /** Returns the name of this [JsonAdapter]. */
    override fun toString(): String = StringBuilder(43).append("GeneratedJsonAdapter(").append("ExperimentsModuleInfo").append(')').toString()
}
