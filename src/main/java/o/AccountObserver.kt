/*
 * Turns AccountHandler.updateCustomer's callback style into a suspending block for ActionModeBase;
 * the block stays suspended until the continuation wrapped in ContinuationCallback is resumed.
 */
package o

import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import kotlin.coroutines.suspendCoroutine

class AccountObserver(
    customer: PrivateCustomerResponse,
    account: AccountHandler,
) : ActionModeBase<PrivateCustomerResponse>(
    {
        suspendCoroutine { continuation ->
            account.updateCustomer(customer, ContinuationCallback(continuation), true)
        }
    }
) {
    override fun getResult() = false
}
