/*
 * Moshi adapter that turns a JSON object into JWTResponseDataInfo and back. fromJson records in a
 * bit mask which of the two known keys appeared. It then builds the object with the normal
 * constructor, or, when a key was missing, with the default-argument constructor, which it finds
 * by reflection and caches in constructorRef. toJson always writes both keys in a fixed order.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JWTResponseDataInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JWTResponseDataInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "tokenLifetime"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "token")

    private val decimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "tokenLifetime")

    @Volatile
    private var constructorRef: Constructor<JWTResponseDataInfo>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("JWTResponseDataInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): JWTResponseDataInfo {
        var token: kotlin.String? = null
        var tokenLifetime: java.math.BigDecimal? = null
        // All bits start set; bit 0 is cleared when token is read and bit 1 when tokenLifetime is
        // read, even if the JSON value is null.
        var `mask0` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    tokenLifetime = decimalAdapter.fromJson(reader)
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
        // 0xfffffffc means both bits were cleared, so every property came from the JSON and no
        // defaults are needed.
        if (mask0 == 0xfffffffc.toInt()) {
            return JWTResponseDataInfo(
                token = token,
                tokenLifetime = tokenLifetime
            )
        }
        // Some properties were absent: use the synthetic constructor that applies the defaults
        val localConstructor: Constructor<JWTResponseDataInfo> = this.constructorRef
            ?: JWTResponseDataInfo::class.java.getDeclaredConstructor(String::class.java,
                BigDecimal::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Set bits tell the synthetic constructor which parameters take their defaults; with only
        // token present, mask0 is 0xfffffffe and tokenLifetime falls back to null.
        return localConstructor.newInstance(token, tokenLifetime, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: JWTResponseDataInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("tokenLifetime")
        decimalAdapter.toJson(writer, value.tokenLifetime)
        writer.endObject()
    }
}
