package common

import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails

/** The title a transaction detail shows for an order. */
interface TransactionTitle {
    fun getTitle(details: OrderDetails): String?
}
