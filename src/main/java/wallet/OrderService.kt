package wallet

import o.OrderOverviewCallback
import org.joda.time.DateTime

/**
 * The library's order service (WalletLibrary.orderService) as the transaction store's loader
 * (o.TransactionListRepository) calls it: the order list changed since a time, or its next page.
 */
interface OrderService {
    /** The orders changed since [since], at most [limit] (the backend's page size when null). */
    fun extraCallbackWithResult(since: DateTime, limit: Int?, callback: OrderOverviewCallback)

    /** The page of the order list that [pageToken] names. */
    fun onNavigationEvent(pageToken: String, limit: Int?, callback: OrderOverviewCallback)
}
