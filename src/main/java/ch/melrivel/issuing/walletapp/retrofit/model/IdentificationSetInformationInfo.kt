package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Encapsulates all identification related information
 *
 * @param approvalStateTs Timestamp when the identification state was set
 * @param birthday Holder's birthday
 * @param city City without PO code
 * @param countryCode ISO code of the country
 * @param domicileVerified Has the domicile been verified?
 * @param firstName First name of holder
 * @param houseNr House number
 * @param identificationDocuments Documents needed for identification
 * @param identificationType Type of identification
 * @param lastName Last name of holder
 * @param nationality Nationality of holder
 * @param poCode PO code
 * @param relationshipsToSwitzerland Relationships which need to be verified
 * @param state Current identification state
 * @param street Street without house number
 * @param submissionTs Timestamp of the submission
 * @param uuid Identifier
 */
@JsonClass(generateAdapter = true)
data class IdentificationSetInformationInfo(
    /**
     * Timestamp when the identification state was set
     */
    @Json(name = "approvalStateTs")
    val approvalStateTs: kotlin.Long? = null,
    /**
     * Holder&#39;s birthday
     */
    @Json(name = "birthday")
    val birthday: LocalDate? = null,
    /**
     * City without PO code
     */
    @Json(name = "city")
    val city: kotlin.String? = null,
    /**
     * ISO code of the country
     */
    @Json(name = "countryCode")
    val countryCode: kotlin.String? = null,
    /**
     * Has the domicile been verified?
     */
    @Json(name = "domicileVerified")
    val domicileVerified: kotlin.Boolean? = null,
    /**
     * First name of holder
     */
    @Json(name = "firstName")
    val firstName: kotlin.String? = null,
    /**
     * House number
     */
    @Json(name = "houseNr")
    val houseNr: kotlin.String? = null,
    /**
     * Documents needed for identification
     */
    @Json(name = "identificationDocuments")
    val identificationDocuments: kotlin.collections.Set<IdentificationDocumentInformationInfo>? = null,
    @Json(name = "identificationType")
    val identificationType: IdentificationTypeInfo? = null,
    /**
     * Last name of holder
     */
    @Json(name = "lastName")
    val lastName: kotlin.String? = null,
    /**
     * Nationality of holder
     */
    @Json(name = "nationality")
    val nationality: kotlin.String? = null,
    /**
     * PO code
     */
    @Json(name = "poCode")
    val poCode: kotlin.String? = null,
    /**
     * Relationships which need to be verified
     */
    @Json(name = "relationshipsToSwitzerland")
    val relationshipsToSwitzerland: kotlin.collections.Set<RelationshipToSwitzerlandInfo>? = null,
    @Json(name = "state")
    val state: IdentificationStateInfo? = null,
    /**
     * Street without house number
     */
    @Json(name = "street")
    val street: kotlin.String? = null,
    /**
     * Timestamp of the submission
     */
    @Json(name = "submissionTs")
    val submissionTs: kotlin.Long? = null,
    /**
     * Identifier
     */
    @Json(name = "uuid")
    val uuid: java.util.UUID? = null
)
