/*
 * Immutable response model holding an optional UUID that defaults to null when absent.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class FileUploadResponseInfo(
    @Json(name = "uuid") val uuid: UUID? = null
)
