/*
 * Holds a merchant's id, name, branch, logo id and loyalty entries as a Moshi-serialized model
 * whose properties are all nullable and default to null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class MerchantInformationResponseInfo(
        @Json(name = "merchantUuid")
        val merchantUuid: UUID? = null,
        @Json(name = "merchantName")
        val merchantName: String? = null,
        @Json(name = "branchName")
        val branchName: String? = null,
        @Json(name = "logoUuid")
        val logoUuid: UUID? = null,
        @Json(name = "merchantLoyalties")
        val merchantLoyalties: MutableList<MerchantLoyaltyResponseInfo>? = null
)
