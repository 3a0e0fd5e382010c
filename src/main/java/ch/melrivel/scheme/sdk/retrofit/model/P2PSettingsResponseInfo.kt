/*
 * Holds the four P2P flags of a settings response, each a non-null Boolean that
 * P2PSettingsResponseInfoJsonAdapter requires to be present in the JSON object under the same key.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class P2PSettingsResponseInfo(
    @param:Json(name = "isP2PEnabled") val isP2PEnabled: Boolean,
    @param:Json(name = "isDefaultReceivingAccount") val isDefaultReceivingAccount: Boolean,
    @param:Json(name = "otherAccountsRegistered") val otherAccountsRegistered: Boolean,
    @param:Json(name = "hasDefaultReceivingAccount") val hasDefaultReceivingAccount: Boolean
)
