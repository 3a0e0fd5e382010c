package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * File upload response
 *
 * @param uuid File reference UUID
 */

@JsonClass(generateAdapter = true)
data class FileUploadResponseInfo (

    @Json(name = "uuid")
    val uuid: UUID? = null
)
