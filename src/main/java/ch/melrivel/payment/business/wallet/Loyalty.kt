/*
 * Serializable pair of nullable merchant loyalty responses, one for the program and one for the
 * subscription.
 */
package ch.melrivel.payment.business.wallet

import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse

import java.io.Serializable

data class Loyalty(
	@JvmField val loyaltyProgram: MerchantLoyaltyResponse?,
	@JvmField val loyaltySubscription: MerchantLoyaltyResponse?
) : Serializable {
	
	companion object {
		private const val serialVersionUID = -1587318815730103787L
	}
}
