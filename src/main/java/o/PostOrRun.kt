/*
 * Groups two contracts for a screen flow. A Navigator moves between screens by router key or by
 * next and previous, shows messages and closes. A View supplies partner bank, private customer and
 * bank connection request data, shows progress and errors, restores from a Navigator and Bundle,
 * and loads or saves raw byte content.
 */
package o

import android.os.Bundle
import ch.melrivel.issuing.walletapp.model.BankConnectionRequest
import ch.melrivel.issuing.walletapp.model.PartnerBankResponse
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse

interface PostOrRun {

    interface Navigator {
        fun navigate(routerKey: String)
        fun showMessage(message: String)
        fun close()
        fun showNext()
        fun showPrevious()
    }

    interface View {
        fun getPartnerBank(): PartnerBankResponse
        fun setPrivateCustomer(customer: PrivateCustomerResponse)
        fun clearContent()
        fun getPrivateCustomer(): PrivateCustomerResponse
        fun restore(screenTracker: Navigator, screenTrackerSelectors: Bundle)
        fun getBankConnectionRequest(): BankConnectionRequest
        fun showError()
        fun hideProgress()

        fun showProgress()

        fun loadBytes(): ByteArray
        fun readBytes(): ByteArray
        fun saveBytes(bytes: ByteArray)
        fun saveBytesWithResult(bytes: ByteArray)

    }
}
