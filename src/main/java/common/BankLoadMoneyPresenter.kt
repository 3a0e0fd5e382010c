package common

import app.LayoutOnlyContentPresenter
import ch.bcv.melrivel.R
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.BankConnectionDataResponseInfo
import ch.melrivel.issuing.walletapp.retrofit.model.LoadLsvRequestInfo
import ch.melrivel.issuing.walletapp.retrofit.model.LoadLsvResponseStateInfo
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import core.ResourceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.io.IOException
import java.math.BigDecimal

/**
 * Loading money from the registered bank account by direct debit (LSV): shows the bank's name and
 * banner and what is credited at once (the prefinance limit), and sends the load order to the
 * issuer.
 */
class BankLoadMoneyPresenter(
    private val issuer: SmartphoneNetworkService,
    private val resources: ResourceProvider,
) : LayoutOnlyContentPresenter<BankLoadMoneyContract.View>(), BankLoadMoneyContract.Presenter {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var connection: BankConnectionDataResponseInfo? = null
    private var amount: BigDecimal? = null

    override fun attachView(view: BankLoadMoneyContract.View) {
        this.view = view
    }

    /** Reads the bank connection and the prefinance limit; without a connection the screen closes. */
    override fun load() {
        scope.launch {
            try {
                val connections = issuer.findBankConnections()
                val limit = issuer.findPrefinanceLimit()
                val bank = connections.body()?.bankConnection
                if (!connections.isSuccessful || !limit.isSuccessful) {
                    callback?.showUnexpectedError()
                    return@launch
                }
                if (bank == null) {
                    view?.close()
                    return@launch
                }
                connection = bank
                callback?.inflateBaseLayout()
                view?.showTitle(bank.merchantName ?: resources.getString(R.string.pkapp_a_Laden_mittels_LSV_1_header))
                bank.merchantLogoUuid?.let { view?.showBankBanner(it) } ?: view?.hideBankBanner()
                val prefinanced = limit.body()?.maxPrefinancedAmount
                if (prefinanced != null && prefinanced > BigDecimal.ZERO) {
                    view?.showPrefinancedMessage(String.format(
                        resources.getString(R.string.pkapp_loadLsv_text_prefinanceInfo), o.AmountFormatter.format(prefinanced)))
                } else {
                    view?.hidePrefinancedMessage()
                }
            } catch (e: IOException) {
                callback?.showOffline()
            }
        }
    }

    /** The field's formatted text ("CHF 1'250.00"); typing clears an error the load answered with. */
    override fun onAmountChanged(amount: String) {
        this.amount = parseAmount(amount)
        view?.clearAmountError()
    }

    /** The load starts only with a text that reads as an amount. */
    override fun isValidAmount(amount: String?) = amount?.let(::parseAmount) != null

    private fun parseAmount(amount: String) = amount.filter { it.isDigit() || it == '.' }.toBigDecimalOrNull()

    /** A credited load ends on the success screen, one credited only in part on the partial one. */
    override fun onLoadClicked() {
        val value = amount ?: return
        view?.disableLoadButton()
        view?.showLoadingDialog()
        scope.launch {
            try {
                val response = issuer.createLoadLsv(LoadLsvRequestInfo(value, connection?.maxAmountCurrency ?: "CHF"))
                when (response.body()?.state) {
                    LoadLsvResponseStateInfo.OK -> view?.showSuccess(
                        resources.getString(R.string.pkapp_commonScannerTopupSuccessScreen_text_messageSuccessful))
                    LoadLsvResponseStateInfo.CREDIT -> view?.showPartialSuccess()
                    // A refused order (amount too high, no funds at the bank) tells why under the field.
                    null -> view?.showAmountError(response.errorBody()?.string()?.let {
                        o.SdkRetrofitClient.moshiBuilder().build().adapter(ErrorResponseInfo::class.java).fromJson(it)?.message
                    })
                }
            } catch (e: IOException) {
                view?.showTimeoutWarning()
            }
        }
    }

    override fun onDeregistrationScreenClicked() {
        view?.openDeregistration()
    }

    override fun getScreenName(): String = "/topUpCredit/lsv"

    override fun detachView() {
        scope.coroutineContext.cancelChildren()
        super.detachView()
    }
}
