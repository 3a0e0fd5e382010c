package app

import ch.bcv.melrivel.R
import ch.melrivel.issuing.walletapp.model.BankConnectionState
import ch.melrivel.issuing.walletapp.model.PartnerBankResponse
import ch.melrivel.issuing.walletapp.model.PartnerBankType
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLineDescriptionState
import core.ResourceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.BankConnectionService
import o.LoadMoneyOverviewContract
import java.io.IOException

/**
 * The load-money overview: loading by IBAN, the eVoucher when the issuer offers it, and the direct
 * debit (LSV) row, which offers the setup of a partner bank connection or tells the state of the
 * one there is. A connection still in processing can be cancelled from it.
 */
class LoadMoneyOverviewPresenter(
    private val bankConnectionService: BankConnectionService,
    private val issuer: SmartphoneNetworkService,
    private val resources: ResourceProvider,
) : LayoutOnlyContentPresenter<LoadMoneyOverviewContract.View>(), LoadMoneyOverviewContract.Presenter {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var loaded = false
    private var connection: PartnerBankResponse? = null

    override fun attachView(view: LoadMoneyOverviewContract.View) {
        this.view = view
    }

    /** The rows show at once; the loading options fill the bank row when they arrive. */
    override fun load() {
        super.load()
        scope.launch {
            try {
                val options = withContext(Dispatchers.IO) { bankConnectionService.fetchLoadingOptions() }
                loaded = true
                connection = options.connection
                show(options.canLoadEvoucher == true, options.connection)
            } catch (e: IOException) {
                callback?.showOffline()
            }
        }
    }

    private fun show(canLoadEvoucher: Boolean, connection: PartnerBankResponse?) {
        val view = view ?: return
        // A null flag counts as false, so the eVoucher option is hidden.
        if (canLoadEvoucher) view.showEVoucher() else view.hideEVoucher()
        if (connection == null) {
            // With no connection yet, the row offers the LSV setup.
            view.showBankConnectionName(resources.getString(R.string.pkapp_BANK_LSV_light_13_1))
            view.showBankConnectionDescription(resources.getString(R.string.pkapp_BANK_LSV_light_13_2),
                ListRowSubLineDescriptionState.NEUTRAL)
            view.showBankConnectionLogo()
        } else if (PartnerBankType.LSV_LIGHT == connection.partnerBankType) {
            view.showBankConnectionName(connection.merchantName)
            if (connection.bankConnectionState == BankConnectionState.PROCESSING) {
                view.showBankConnectionDescription(resources.getString(R.string.pkapp_topUpCreditOverviewLsvProcessing_textStatus),
                    ListRowSubLineDescriptionState.WARNING)
            } else {
                view.showBankConnectionDescription(resources.getString(R.string.pkapp_BANK_LSV_light_15_1),
                    ListRowSubLineDescriptionState.NEUTRAL)
            }
            connection.merchantLogoUuid?.let { view.showBankLogo(it) } ?: view.showBankConnectionLogo()
        } else {
            view.showBankConnectionName(resources.getString(R.string.pkapp_aufladen_6_Liste_Header))
            if (connection.bankConnectionState == BankConnectionState.PROCESSING) {
                view.showBankConnectionDescription(resources.getString(R.string.pkapp_aufladen_LSV_status_in_bearbeitung_1_1_Notif),
                    ListRowSubLineDescriptionState.WARNING)
            } else {
                view.showBankConnectionDescription(resources.getString(R.string.pkapp_aufladen_via_LSV_erfolgt_2),
                    ListRowSubLineDescriptionState.NEUTRAL)
            }
            view.showBankConnectionLogo()
        }
    }

    override fun onLoadMoneyByIbanClicked() {
        view?.openLoadMoneyByIban()
    }

    override fun onEVoucherClicked() {
        view?.openEVoucher()
    }

    /**
     * Without a connection the partner banks are offered; an LSV light connection in processing
     * asks whether to cancel it, one not in processing opens loading by direct debit. Nothing
     * happens before the options are loaded.
     */
    override fun onBankConnectionOptionClicked() {
        if (!loaded) return
        val connection = connection
        if (connection == null) {
            view?.openLoadMoneyAccounts()
        } else if (connection.bankConnectionState != BankConnectionState.PROCESSING) {
            view?.openLoadMoneyLsv()
        } else if (PartnerBankType.LSV_LIGHT == connection.partnerBankType) {
            view?.showLsvProcessingDialog()
        }
    }

    /** Cancelling removes the connection at the issuer; the row then offers the setup again. */
    override fun onLsvCancelClicked() {
        scope.launch {
            try {
                if (issuer.deleteLsv().isSuccessful) load()
            } catch (e: IOException) {
                callback?.showOffline()
            }
        }
    }

    override fun detachView() {
        scope.coroutineContext.cancelChildren()
        super.detachView()
    }
}
