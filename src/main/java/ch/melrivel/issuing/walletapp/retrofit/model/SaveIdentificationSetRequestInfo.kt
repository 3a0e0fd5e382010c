/*
 * Describes the JSON body for saving one identification set: personal, address and document fields
 * are required, while the status, timestamp and identifier fields are optional and default to
 * null. Moshi maps each property to the key named in its Json annotation.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.util.UUID

/**
 * Moshi generates this adapter at compile time. LocalDate and UUID have no built-in Moshi
 * adapters, so the Moshi instance must have adapters registered for them. Null properties are left
 * out of the JSON unless serializeNulls is enabled.
 */
@JsonClass(generateAdapter = true)
data class SaveIdentificationSetRequestInfo(
    @Json(name = "birthday") val birthday: LocalDate,
    @Json(name = "city") val city: String,
    @Json(name = "countryCode") val countryCode: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "houseNr") val houseNr: String,
    @Json(name = "identificationDocuments") val identificationDocuments: List<IdentificationDocumentInformationInfo>,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "nationality") val nationality: String,
    @Json(name = "poCode") val poCode: String,
    @Json(name = "street") val street: String,
    @Json(name = "approvalStateTs") val approvalStateTs: Long? = null,
    @Json(name = "domicileVerified") val domicileVerified: Boolean? = null,
    @Json(name = "identificationType") val identificationType: IdentificationTypeInfo? = null,
    @Json(name = "relationshipsToSwitzerland") val relationshipsToSwitzerland: Set<RelationshipToSwitzerlandInfo>? = null,
    @Json(name = "state") val state: IdentificationStateInfo? = null,
    @Json(name = "submissionTs") val submissionTs: Long? = null,
    @Json(name = "uuid") val uuid: UUID? = null,
)
