/*
 * Converts LsvDataRequestInfo to and from a JSON object with the keys iban, documentBackUuid,
 * documentFaceUuid and merchantUuid. fromJson reads keys in any order and skips unknown ones. It
 * records in a bit mask which UUID keys appeared, then builds the object either directly or
 * through a reflectively found constructor that takes that mask. toJson writes the four keys back
 * in a fixed order using the String and UUID adapters taken from Moshi.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class LsvDataRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LsvDataRequestInfo>() {
    /**
     * selectName returns a key's index in this list, so this order must match the when branches in
     * fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iban",
            "documentBackUuid", "documentFaceUuid", "merchantUuid")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "iban")
    private val uuidAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java, emptySet(),
            "documentBackUuid")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LsvDataRequestInfo").append(')') }

    @Volatile
    private var constructorRef: Constructor<LsvDataRequestInfo>? = null

    override fun fromJson(reader: JsonReader): LsvDataRequestInfo {
        var iban: String? = null
        var documentBackUuid: UUID? = null
        var documentFaceUuid: UUID? = null
        var merchantUuid: UUID? = null
        // All bits start set; reading documentBackUuid, documentFaceUuid or merchantUuid clears
        // bit 1, 2 or 3, even for a JSON null, while bit 0 (iban) is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // iban
                    iban = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iban", "iban",
                            reader)
                }
                1 -> {
                    // documentBackUuid
                    documentBackUuid = uuidAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002.inv())
                }
                2 -> {
                    // documentFaceUuid
                    documentFaceUuid = uuidAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004.inv())
                }
                3 -> {
                    // merchantUuid
                    merchantUuid = uuidAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000008.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 is -1 with bits 1 to 3 cleared, so every UUID key was present. A body with
        // only iban and merchantUuid leaves 0xfffffff7 and takes the reflective branch instead.
        if (mask0 == 0xfffffff1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LsvDataRequestInfo(
                    iban = iban ?: throw Util.missingProperty("iban", "iban", reader),
                    documentBackUuid = documentBackUuid,
                    documentFaceUuid = documentFaceUuid,
                    merchantUuid = merchantUuid
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                LsvDataRequestInfo::class.java.getDeclaredConstructor(
                        String::class.java,
                        UUID::class.java,
                        UUID::class.java,
                        UUID::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
            // The mask tells the constructor which UUID arguments get defaults, and the trailing
            // null fills its marker parameter; a missing iban throws before the call.
            return localConstructor.newInstance(
                    iban ?: throw Util.missingProperty("iban", "iban", reader),
                    documentBackUuid,
                    documentFaceUuid,
                    merchantUuid,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LsvDataRequestInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call; how a null UUID appears depends on uuidAdapter and
        // the writer's null handling.
        writer.beginObject()
        writer.name("iban")
        stringAdapter.toJson(writer, value_.iban)
        writer.name("documentBackUuid")
        uuidAdapter.toJson(writer, value_.documentBackUuid)
        writer.name("documentFaceUuid")
        uuidAdapter.toJson(writer, value_.documentFaceUuid)
        writer.name("merchantUuid")
        uuidAdapter.toJson(writer, value_.merchantUuid)
        writer.endObject()
    }
}
