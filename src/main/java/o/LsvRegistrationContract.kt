package o

import android.os.Bundle
import ch.melrivel.issuing.walletapp.model.BankConnectionRequest
import ch.melrivel.issuing.walletapp.model.PartnerBankResponse
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse

/** The partner bank a direct debit (LSV) registration is made with. */
interface PartnerBankProvider {
    fun getPartnerBank(): PartnerBankResponse?
}

/** The direct debit (LSV) registration's contract: the data its steps collect and the screen's answers. */
interface LsvRegistrationContract {
    interface Presenter {
        var customer: PrivateCustomerResponse?
        var primaryBytes: ByteArray
        var secondaryBytes: ByteArray
        val partnerBank: PartnerBankResponse?
        val bankConnection: BankConnectionRequest

        fun start(callback: View, savedInstanceState: Bundle?)

        fun clearCallback()

        fun notifyCancelled()

        fun notifySuccess()

        fun notifyPath()
    }

    interface View {
        fun showBankName(name: String)

        fun showInitialStep()

        fun showCancelled()

        fun showSuccess()

        fun trackScreen(path: String)
    }
}
