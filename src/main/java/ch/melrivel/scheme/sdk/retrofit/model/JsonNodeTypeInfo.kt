package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

/**
 * The node types of a generic JSON node (the CMS content search answer).
 */
enum class JsonNodeTypeInfo(val value: String) {
    @Json(name = "ARRAY") ARRAY("ARRAY"),
    @Json(name = "BINARY") BINARY("BINARY"),
    @Json(name = "BOOLEAN") BOOLEAN("BOOLEAN"),
    @Json(name = "MISSING") MISSING("MISSING"),
    @Json(name = "NULL") NULL("NULL"),
    @Json(name = "NUMBER") NUMBER("NUMBER"),
    @Json(name = "OBJECT") OBJECT("OBJECT"),
    @Json(name = "POJO") POJO("POJO"),
    @Json(name = "STRING") STRING("STRING");

    override fun toString(): String = value
}
