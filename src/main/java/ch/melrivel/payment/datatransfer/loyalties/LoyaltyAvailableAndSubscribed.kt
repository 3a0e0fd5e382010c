/*
 * Serializable pair of merchant loyalty lists, available and subscribed; each defaults to empty
 * but may still be null.
 */
package ch.melrivel.payment.datatransfer.loyalties

import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse

import java.io.Serializable

data class LoyaltyAvailableAndSubscribed(@JvmField val availableLoyalties: List<MerchantLoyaltyResponse>? = emptyList(), @JvmField val loyaltySubscriptions: List<MerchantLoyaltyResponse>? = emptyList()) : Serializable
