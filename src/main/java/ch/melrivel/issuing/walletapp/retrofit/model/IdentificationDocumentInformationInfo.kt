package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.UUID

// Information about one page of an identification document
@JsonClass(generateAdapter = true)
data class IdentificationDocumentInformationInfo(
        @Json(name = "page") val page: Int,
        @Json(name = "type") val type: IdentificationDocTypeInfo,
        // Document identifier
        @Json(name = "documentUuid") val documentUuid: UUID? = null,
        @Json(name = "state") val state: IdentificationDocStateInfo? = null,
        @Json(name = "uuid") val uuid: UUID? = null
)
