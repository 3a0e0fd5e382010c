package common

import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails

/** The pay-later (BNPL) details of a purchase. */
interface BnplDetailsService {
    /** The provider's page of the purchase, where it is repaid, if any. */
    fun getPurchaseLink(details: OrderDetails): String?
}
