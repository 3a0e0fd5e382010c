/*
 * Moshi adapter for ConfigsResponseInfo, reading only clientUpdateType and skipping all other
 * names. A one-bit mask records whether clientUpdateType appeared. If so, fromJson calls the
 * constructor directly; if not, it goes through the reflective default-argument constructor cached
 * in constructorRef. toJson always writes the single field.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ConfigsResponseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigsResponseInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("clientUpdateType")

    private val clientUpdateTypeInfoAdapter: JsonAdapter<ClientUpdateTypeInfo> =
            moshi.adapter(ClientUpdateTypeInfo::class.java, emptySet(), "clientUpdateType")

    @Volatile
    private var constructorRef: Constructor<ConfigsResponseInfo>? = null

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(")
            .append("ConfigsResponseInfo").append(')') }

    override fun fromJson(reader: JsonReader): ConfigsResponseInfo {
        var clientUpdateType: ClientUpdateTypeInfo? = null

        // Bit 0 stands for clientUpdateType; it stays set when the field is absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    clientUpdateType = clientUpdateTypeInfoAdapter.fromJson(reader)
                    // Cleared even for an explicit JSON null, so that null is passed as given
                    // rather than as the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"clientUpdateType":null} yields 0xfffffffe and the direct call; {} leaves -1
        // and takes the reflective branch.
        if (mask0 == 0xfffffffe.toInt()) {
            return ConfigsResponseInfo(
                clientUpdateType = clientUpdateType
            )
        } else {
            // Signature must match exactly: the property type, the int mask and the marker type.
            val localConstructor: Constructor<ConfigsResponseInfo> = constructorRef ?:
                    ConfigsResponseInfo::class.java.getDeclaredConstructor(
                    ClientUpdateTypeInfo::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                clientUpdateType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ConfigsResponseInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("clientUpdateType")
        // The field name is always written; the child adapter decides how a null value appears.
        clientUpdateTypeInfoAdapter.toJson(writer, value.clientUpdateType)

        writer.endObject()
    }
}
