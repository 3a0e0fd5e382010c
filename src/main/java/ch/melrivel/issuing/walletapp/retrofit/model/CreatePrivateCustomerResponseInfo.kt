/*
 * Parsed response body for customer creation. It holds a device password, device and customer
 * UUIDs, and a nullable financialAccountId that defaults to null.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class CreatePrivateCustomerResponseInfo(
    @Json(name = "devicePassword") val devicePassword: String,
    @Json(name = "deviceUuid") val deviceUuid: UUID,
    @Json(name = "privateCustomerUuid") val privateCustomerUuid: UUID,
    @Json(name = "financialAccountId") val financialAccountId: String? = null
)
