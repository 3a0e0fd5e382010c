/*
 * Converts P2PUpdateStatusRequestInfo to and from JSON with Moshi. Because message has a default
 * value, fromJson records in a bitmask whether message appeared. When it did, the primary
 * constructor is called directly. When it did not, the Kotlin default-arguments constructor is
 * found by reflection, cached in constructorRef and given the mask, so that message takes its
 * default.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class P2PUpdateStatusRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<P2PUpdateStatusRequestInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state", "message")

    /**
     * Volatile so that a constructor stored by one thread is seen by others; a race at most
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<P2PUpdateStatusRequestInfo>? = null

    private val stateAdapter: JsonAdapter<P2PActionInfo> = moshi.adapter<P2PActionInfo>(P2PActionInfo::class.java,
        emptySet(), "state")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "message")

    override fun fromJson(reader: JsonReader): P2PUpdateStatusRequestInfo? {
        var state: P2PActionInfo? = null
        var message: String? = null
        // -1 has every bit set, meaning every defaulted parameter starts as not supplied; bit 1
        // stands for message.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
                            reader)
                }
                1 -> {
                    message = messageAdapter.fromJson(reader)
                    // Clear bit 1: message was given, so its default is not used.
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with bit 1 cleared, so message was present (possibly as an explicit null) and
        // the primary constructor can take it as is.
        if (mask == -3) {
            return P2PUpdateStatusRequestInfo(
                    state = state ?: throw Util.missingProperty("state", "state", reader),
                    message = message)
        }
        var constructorRef = constructorRef
        if (constructorRef == null) {
            constructorRef = P2PUpdateStatusRequestInfo::class.java.getDeclaredConstructor(
                    P2PActionInfo::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // Here mask is still -1, for example for {"state":...} alone, so the set bit 1 makes the
        // constructor substitute message's default; the trailing null fills the marker parameter.
        return constructorRef.newInstance(
                state ?: throw Util.missingProperty("state", "state", reader),
                message,
                mask,
                /* DefaultConstructorMarker */ null)
    }

    override fun toJson(writer: JsonWriter, value: P2PUpdateStatusRequestInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        // message is passed to messageAdapter even when null; how that null is emitted depends on
        // that adapter and on the writer.
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String {
        return (StringBuilder(48)).append("GeneratedJsonAdapter(").append("P2PUpdateStatusRequestInfo").append(')').toString()
    }
}
