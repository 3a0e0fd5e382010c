/*
 * Drives the LSV registration flow. start binds the view, builds a new bank connection request
 * that carries the partner bank's merchant UUID, and shows the merchant name in upper case. The
 * notify methods forward to the view only while one is attached; after clearCallback they do
 * nothing. partnerBank asks errorHandler again on every read.
 */
package o

import android.os.Bundle

import ch.melrivel.injection.annotation.scope.ActivityScoped
import ch.melrivel.issuing.walletapp.model.BankConnectionRequest
import ch.melrivel.issuing.walletapp.model.LsvDataRequest
import ch.melrivel.issuing.walletapp.model.PartnerBankResponse
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse

import java.util.Locale

import javax.inject.Inject

@ActivityScoped
internal class LsvRegistrationPresenter
@Inject constructor(
    private val errorHandler: PartnerBankProvider
) : LsvRegistrationContract.Presenter {
    private var callback: LsvRegistrationContract.View? = null
    override var customer: PrivateCustomerResponse? = null
    override var primaryBytes: ByteArray = ByteArray(0)
    override var secondaryBytes: ByteArray = ByteArray(0)
    override val partnerBank: PartnerBankResponse?
       get() = errorHandler.getPartnerBank()
    override var bankConnection: BankConnectionRequest = BankConnectionRequest()
        private set

    override fun start(callback: LsvRegistrationContract.View, savedInstanceState: Bundle?) {
        this.callback = callback
        // Each start replaces the request; the inner assignment sets the request's own LSV data,
        // not this presenter's property.
        bankConnection = BankConnectionRequest().apply {
            bankConnection = LsvDataRequest().apply {
                merchantUuid = errorHandler.getPartnerBank()?.merchantUuid
            }
        }
        if (errorHandler.getPartnerBank()?.merchantName != null) {
            callback.showBankName(errorHandler.getPartnerBank()!!.merchantName.uppercase(Locale.getDefault()))
        }
        // The initial step is shown only on a fresh start; a restored view keeps its step.
        if (savedInstanceState == null) callback.showInitialStep()
    }

    override fun clearCallback() {
        callback = null
    }

    override fun notifyCancelled() {
        callback?.let { it.showCancelled() }
    }

    override fun notifySuccess() {
        callback?.showSuccess()
    }

    override fun notifyPath() {
        // A merchant named ABC gives "/topUpCredit/lsvLight/ABC/registrationConfirmation"; a
        // missing bank or name puts BANK_NOT_FOUND in that segment.
        val path = String.format(
            "/topUpCredit/lsvLight/%s/registrationConfirmation", partnerBank?.merchantName
                ?: "BANK_NOT_FOUND"
        )
        callback?.let { it.trackScreen(path) }
    }
}
