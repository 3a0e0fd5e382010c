/*
 * Fetches the direct debit connection on start to show its bank and IBAN, and deletes it at the
 * issuer after the user confirms. A non-success answer or an IOException shows the error dialog,
 * while no connection or a successful deletion closes the screen.
 */
package common

import app.LayoutOnlyContentPresenter
import ch.bcv.melrivel.R
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import core.ResourceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Ending the direct debit (LSV) connection: shows the registered bank and its IBAN, and removes the
 * connection at the issuer once the user confirms; without a connection the screen closes.
 */
class BankDeregistrationPresenter(
    private val issuer: SmartphoneNetworkService,
    private val resources: ResourceProvider,
) : LayoutOnlyContentPresenter<BankDeregistrationContract.View>(), BankDeregistrationContract.Presenter {

    /**
     * SupervisorJob keeps one failed call from cancelling the scope, and Dispatchers.Main lets
     * each coroutine call the view directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Stays null until start has loaded a connection with an IBAN, so the lock does nothing before
     * that.
     */
    private var iban: String? = null

    override fun attachView(view: BankDeregistrationContract.View) {
        this.view = view
    }

    override fun start() {
        scope.launch {
            try {
                val response = issuer.findBankConnections()
                if (!response.isSuccessful) {
                    view?.showErrorDialog()
                    return@launch
                }
                val bank = response.body()?.bankConnection
                if (bank == null) {
                    view?.close()
                    return@launch
                }
                iban = bank.iban
                // Without a merchant name, the title falls back to the LSV detail header string.
                view?.showTitle(bank.merchantName ?: resources.getString(R.string.pkapp_a_LSV_Angaben_Detailview_1_header))
                bank.iban?.let { view?.showIban(it) }
            } catch (e: IOException) {
                view?.showErrorDialog()
            }
        }
    }

    /** The IBAN of a registered connection cannot be changed; the lock tells so. */
    override fun onIbanLockClicked() {
        iban?.let { view?.showLockedInfo(it) }
    }

    override fun onDeregistrationClicked() {
        view?.showDeregistrationConfirmation()
    }

    override fun onDeregistrationConfirmed() {
        scope.launch {
            try {
                if (issuer.deleteLsv().isSuccessful) view?.close() else view?.showErrorDialog()
            } catch (e: IOException) {
                view?.showErrorDialog()
            }
        }
    }

    override fun detachView() {
        // cancelChildren stops running calls but leaves the scope active, so start can launch
        // again once a view is attached again.
        scope.coroutineContext.cancelChildren()
        super.detachView()
    }
}
