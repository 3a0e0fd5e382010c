/*
 * Drives the unload-money screen: it shows the stored IBAN, checks each entered amount against the
 * bank account, enables submit only when three flags all hold, and sends the unload request. The
 * result comes back through the ResultBus observer registered in attachView, which either saves
 * the IBAN and reports success or maps a business error key to an IBAN, amount or general error.
 * attachView must run before any other method, since viewMvp is lateinit.
 */
package o

import ch.bcv.melrivel.R
import ch.melrivel.payment.business.unload.UnloadMoneyErrorEnum
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError
import java.math.BigDecimal
import java.util.EnumMap
import javax.inject.Inject

/**
 * Presenter for unloading money to a bank account.
 */
open class UnloadMoneyPresenter @Inject
constructor(
    private val unloadMoneyModule: UnloadMoneyModule,
    private val errorMessageUtil: ErrorMessageResolver,
    private val bankAccountAccessor: BankAccountAccessor,
    private val analyticsService: ResultBus,
    private val unloadMoneyUtil: ConnectionResponseCallback,
    private val storageFacade: StorageFacade
) : UnloadMoneyContract.Presenter {

    private lateinit var viewMvp: UnloadMoneyContract.View
    private var ibanLoaded: Boolean = false
    private var amountAllowed: Boolean = false
    private var amount: BigDecimal? = BigDecimal.ZERO
    private var iban: String? = null
    private var buttonAvailable: Boolean = false

    // Holds the string resource ids for the amount-check errors that get a message; it is filled
    // once in init.
    private val messages = EnumMap<UnloadMoneyErrorEnum, Int>(UnloadMoneyErrorEnum::class.java)

    init {

        messages[UnloadMoneyErrorEnum.BALANCE_0] = R.string.pkapp_entladen_5_3_Notif
        messages[UnloadMoneyErrorEnum.AMOUNT_GREATER_THAN_BALANCE] = R.string.pkapp_entladen_5_2_Notif
    }

    // Attaches the view, shows the stored IBAN and observes the unload result
    override fun attachView(mvp: UnloadMoneyContract.View) {
        viewMvp = mvp
        // A missing or empty stored IBAN shows an empty list rather than a blank entry.
        val userIban = storageFacade.preferences.getString(
            SettingKey.Unload.IBAN.key,
            SettingKey.Unload.IBAN.defaultValue as String?
        )
        if (userIban == null || userIban.isEmpty()) {
            mvp.showIbans(emptyList())
        } else {
            mvp.showIbans(listOf(IbanItem.fromIban(userIban)))
        }
        analyticsService.observe(
            ResultKeys.Unload.UNLOAD_MONEY,
            { result ->
                when (result) {
                    is UseCaseResult.Aborted -> {
                        val error = Throwable()
                        viewMvp.hideProgress()
                        if (error is BackendModuleBusinessError) {
                            handleError(error)
                        }
                    }
                    is UseCaseResult.Failure -> {
                        viewMvp.hideProgress()
                        val error = result.error
                        if (error is BackendModuleBusinessError) {
                            handleError(error)
                        }
                    }
                    else -> {
                        // Saves the IBAN that was sent, with its spaces already removed, so the
                        // next attach shows it.
                        storageFacade.preferences.edit()
                            .putString(SettingKey.Unload.IBAN.key, iban).apply()
                        viewMvp.showSuccess(amount)
                    }
                }
            },
            mvp
        )
    }

    private fun handleError(error: BackendModuleBusinessError) {
        val errorCode = error.key
        val message = errorMessageUtil.getMessage(error.key)
        // Both IBAN keys go to the IBAN field, insufficient funds goes to the amount field and any
        // other key becomes a general error; onUnloadFailed runs in every case.
        if ("common.invalidIBAN" == errorCode || "pkapp_orderservice_unloadMoney_error_ibanNotAllowed" == errorCode) {
            viewMvp.showIbanError(message)
        } else if ("accountservice.insufficientFunds" == errorCode) {
            viewMvp.showAmountError(message)
        } else {
            viewMvp.showError(error)
        }
        viewMvp.onUnloadFailed()
    }

    override fun onAmountChanged(amount: BigDecimal?) {
        this.amount = amount
        // Null, zero or negative amounts are stored but skip the check; they disable submit and
        // leave any error as it was.
        if (amount != null && amount > BigDecimal.ZERO) {
            viewMvp.clearAmountError()
            // checkAmount returns whether the amount is allowed, an optional error enum and the
            // balance used in the message.
            val checkResult = bankAccountAccessor.checkAmount(
                this.amount
            )
            amountAllowed = checkResult.allowed
            val errorEnum = checkResult.error
            if (!amountAllowed && errorEnum != null) {
                var unloadMoneyError = unloadMoneyUtil.getString(messages[errorEnum]!!)
                if (errorEnum == UnloadMoneyErrorEnum.AMOUNT_GREATER_THAN_BALANCE) {
                    // With a balance of 120.50, the AMOUNT_GREATER_THAN_BALANCE template has its
                    // format placeholder filled with 120.50; the BALANCE_0 message is shown
                    // unchanged.
                    unloadMoneyError = String.format(unloadMoneyError, checkResult.balance)
                }
                viewMvp.showAmountError(unloadMoneyError)
            }
        } else {
            amountAllowed = false
        }
        // Submit state is refreshed for every amount, allowed or not.
        updateSubmitState()
    }

    private fun updateSubmitState() {
        // All three flags must be true: for example, an allowed amount and a loaded IBAN still
        // leave submit disabled while buttonAvailable is false.
        viewMvp.setSubmitEnabled(buttonAvailable && amountAllowed && ibanLoaded)
    }

    override fun onUnloadClicked() {
        viewMvp.showProgress()
        // Removes every space and stores the result back; iban must already have been set by
        // onIbanChanged, otherwise the !! throws.
        iban = iban!!.replace(" ".toRegex(), "")
        unloadMoneyModule.unloadMoney(amount, iban!!)
    }

    override fun onIbanChanged(iban: String, hasError: Boolean) {
        this.iban = iban
        // The hasError flag is stored as buttonAvailable exactly as passed, so submit needs it to
        // be true.
        buttonAvailable = hasError
        updateSubmitState()
    }

    override fun onIbanLoaded(hasError: Boolean) {
        // Like onIbanChanged, the passed flag is stored as is and then the submit state is
        // recomputed.
        ibanLoaded = hasError
        updateSubmitState()
    }

}
