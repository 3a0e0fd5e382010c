package o

import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse

/**
 * Turns the loaded programs into the rows of the available-cards list, in the order given.
 */
object LoyaltyCardMapper {
    fun toItems(loyaltyResponseList: List<MerchantLoyaltyResponse?>?): List<MerchantLoyaltyResponse> =
        loyaltyResponseList.orEmpty().filterNotNull()
}
