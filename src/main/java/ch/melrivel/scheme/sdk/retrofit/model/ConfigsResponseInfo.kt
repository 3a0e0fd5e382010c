/*
 * Configuration response whose only field, clientUpdateType, is null when the JSON omits it.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigsResponseInfo(

    @Json(name = "clientUpdateType")
    val clientUpdateType: ClientUpdateTypeInfo? = null
)
