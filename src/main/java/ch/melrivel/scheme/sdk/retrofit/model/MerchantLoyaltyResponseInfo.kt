/*
 * Holds one merchant loyalty program's JSON data, decoded by Moshi into a single immutable value
 * with no logic of its own. Each JSON key matches its property name, and the nested types, enums,
 * and UUIDs are decoded by their own adapters.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * The generated adapter fills in the Kotlin default when a key is absent, so a missing
 * showOnPaymentScreen becomes true and a missing programColor becomes "#FFFFFF". An explicit JSON
 * null for any non-null property fails decoding, as does a missing programTitleTheme or
 * programUuid. The UUID fields need a UUID adapter registered on the Moshi instance, because Moshi
 * has none built in.
 */
@JsonClass(generateAdapter = true)
data class MerchantLoyaltyResponseInfo(
    @Json(name = "skipProgramPresentationScreen") val skipProgramPresentationScreen: Boolean = false,
    @Json(name = "showOnPaymentScreen") val showOnPaymentScreen: Boolean = true,
    @Json(name = "programColor") val programColor: String = "#FFFFFF",
    @Json(name = "programTitleTheme") val programTitleTheme: LoyaltyProgramTitleThemeInfo,
    @Json(name = "programUuid") val programUuid: UUID,
    @Json(name = "programTitle") val programTitle: String? = null,
    @Json(name = "programDescription") val programDescription: String? = null,
    @Json(name = "programLogoUuid") val programLogoUuid: UUID? = null,
    @Json(name = "programInfoUrl") val programInfoUrl: String? = null,
    @Json(name = "programInfoUrlLabel") val programInfoUrlLabel: String? = null,
    @Json(name = "programPinUrl") val programPinUrl: String? = null,
    @Json(name = "programType") val programType: LoyaltyProgramTypeInfo? = null,
    @Json(name = "programBarcodeType") val programBarcodeType: LoyaltyProgramBarcodeTypeInfo? = null,
    @Json(name = "programNumber") val programNumber: String? = null,
    @Json(name = "status") val status: LoyaltySubscriptionStatusInfo? = null,
    @Json(name = "programNumberSize") val programNumberSize: Int? = null,
    @Json(name = "programValidThru") val programValidThru: String? = null,
    @Json(name = "addLoyaltyTitle") val addLoyaltyTitle: String? = null,
    @Json(name = "addLoyaltyText") val addLoyaltyText: String? = null,
    @Json(name = "addLoyaltyInputLabel") val addLoyaltyInputLabel: String? = null,
    @Json(name = "addLoyaltyCredentialLabel") val addLoyaltyCredentialLabel: String? = null,
    @Json(name = "addLoyaltyButtonLabel") val addLoyaltyButtonLabel: String? = null,
    @Json(name = "credentialType") val credentialType: LoyaltyCredentialTypeInfo? = null,
    @Json(name = "loyaltyMinCategory") val loyaltyMinCategory: ClientCategoryInfo? = null,
    @Json(name = "credentialSizeMin") val credentialSizeMin: Int? = null,
    @Json(name = "credentialSizeMax") val credentialSizeMax: Int? = null,
    @Json(name = "addFailedText") val addFailedText: String? = null,
    @Json(name = "lockedText") val lockedText: String? = null,
    @Json(name = "activationRetries") val activationRetries: Long? = null
)
