/*
 * Holds a description of one JSON node as nullable Boolean flags plus a nodeType, which Moshi
 * reads from and writes to JSON, with each property mapped to the key of the same name.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonNodeInfo(
    @Json(name = "array")
    val array: Boolean? = null,

    @Json(name = "bigDecimal")
    val bigDecimal: Boolean? = null,

    @Json(name = "bigInteger")
    val bigInteger: Boolean? = null,

    @Json(name = "binary")
    val binary: Boolean? = null,

    @Json(name = "boolean")
    val boolean: Boolean? = null,

    @Json(name = "containerNode")
    val containerNode: Boolean? = null,

    @Json(name = "double")
    val double: Boolean? = null,

    @Json(name = "empty")
    val empty: Boolean? = null,

    @Json(name = "float")
    val float: Boolean? = null,

    @Json(name = "floatingPointNumber")
    val floatingPointNumber: Boolean? = null,

    @Json(name = "int")
    val int: Boolean? = null,

    @Json(name = "integralNumber")
    val integralNumber: Boolean? = null,

    @Json(name = "long")
    val long: Boolean? = null,

    @Json(name = "missingNode")
    val missingNode: Boolean? = null,

    @Json(name = "nodeType")
    val nodeType: JsonNodeTypeInfo? = null,

    @Json(name = "null")
    val `null`: Boolean? = null,

    @Json(name = "number")
    val number: Boolean? = null,

    @Json(name = "object")
    val `object`: Boolean? = null,

    @Json(name = "pojo")
    val pojo: Boolean? = null,

    @Json(name = "short")
    val short: Boolean? = null,

    @Json(name = "textual")
    val textual: Boolean? = null,

    @Json(name = "valueNode")
    val valueNode: Boolean? = null
)
