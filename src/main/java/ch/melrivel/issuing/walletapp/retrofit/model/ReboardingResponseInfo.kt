/*
 * Holds a reboarding reply read from JSON keys of the same names; only financialAccountId may be
 * absent or null.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * The null default of financialAccountId lets its adapter build an instance when that key is
 * missing.
 */
@JsonClass(generateAdapter = true)
data class ReboardingResponseInfo(
    @Json(name = "devicePassword")
    val devicePassword: String,
    @Json(name = "deviceUuid")
    val deviceUuid: UUID,
    @Json(name = "privateCustomerUuid")
    val privateCustomerUuid: UUID,
    @Json(name = "financialAccountId")
    val financialAccountId: String? = null,
)
