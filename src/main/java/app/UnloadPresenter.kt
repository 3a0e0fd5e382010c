package app

import ch.bcv.melrivel.R
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError
import common.EncryptedPreferencesManager
import core.ResourceProvider
import o.AmountFormatter
import o.MoneyUnloader
import o.ResultState
import o.SettingKey
import o.StateEvent
import o.StatePublisher
import o.UnloadMoneyContract
import java.math.BigDecimal

/**
 * Presenter of the unload form (SettingsUnloadMoneyActivity): unloading is allowed once the amount
 * is within the stored balance, the IBAN is valid and the account ownership is confirmed. The
 * unloader publishes its outcome back to this presenter.
 */
class UnloadPresenter(
    private val preferencesManager: EncryptedPreferencesManager,
    private val resources: ResourceProvider,
    unloaderFactory: (StatePublisher) -> MoneyUnloader,
) : UnloadMoneyContract.UnloadMoneyPresenter, StatePublisher {

    private val unloader = unloaderFactory(this)
    private var view: UnloadMoneyContract.UnloadMoneyView? = null
    private var amount: BigDecimal = BigDecimal.ZERO
    private var iban: String? = null
    private var amountAllowed = false
    private var ibanValid = false
    private var confirmed = false

    // Attaches the view and offers the IBAN of the last unload, if any.
    override fun attachView(view: UnloadMoneyContract.UnloadMoneyView) {
        this.view = view
        val lastIban = preferencesManager.preferences.getString(
            SettingKey.LastUsedUnloadIban.key, SettingKey.LastUsedUnloadIban.defaultValue)
        view.showIbanSuggestions(if (lastIban.isNullOrEmpty()) emptyList() else listOf(lastIban))
        updateSubmitState()
    }

    override fun validateIban(iban: String, valid: Boolean) {
        this.iban = iban
        ibanValid = valid
        updateSubmitState()
    }

    override fun onAmountChanged(amount: BigDecimal) {
        this.amount = amount
        // A zero or negative amount is kept but not checked, leaving the error as it was.
        if (amount <= BigDecimal.ZERO) {
            amountAllowed = false
            updateSubmitState()
            return
        }
        view?.clearAmountError()
        val key = SettingKey.Default.lastUnloadAmount
        val stored = preferencesManager.preferences.getString(key.key, key.defaultValue)
        val balance = if (stored.isNullOrEmpty()) BigDecimal.ZERO else BigDecimal(stored)
        amountAllowed = balance > BigDecimal.ZERO && amount <= balance
        when {
            balance <= BigDecimal.ZERO -> view?.showAmountError(resources.getString(R.string.pkapp_entladen_5_3_Notif))
            // The message's placeholder takes the balance as formatted (as the hint shows it), the most that can be unloaded.
            !amountAllowed -> view?.showAmountError(
                String.format(resources.getString(R.string.pkapp_entladen_5_2_Notif), AmountFormatter.format(balance)))
        }
        updateSubmitState()
    }

    override fun onUnloadSwitchChanged(confirmed: Boolean) {
        this.confirmed = confirmed
        updateSubmitState()
    }

    override fun onUnloadClicked() {
        // Spaces are removed, so "CH93 0076 2011" is sent as "CH9300762011".
        iban = iban!!.replace(" ", "")
        unloader.unload(amount, iban!!)
    }

    /** The unloader's outcome: a success keeps the IBAN for the next unload. */
    override fun publish(event: StateEvent<*>) {
        val view = view ?: return
        when (val state = event.state) {
            is ResultState.Error<*> -> {
                val error = state.exception
                if (error is BackendModuleBusinessError) {
                    // IBAN problems go to the IBAN field, missing funds to the amount field,
                    // anything else to an error dialog.
                    when (error.key) {
                        "common.invalidIBAN", "pkapp_orderservice_unloadMoney_error_ibanNotAllowed" -> view.showIbanError(error.message)
                        "accountservice.insufficientFunds" -> view.showAmountError(error.message)
                        else -> view.showBusinessError(error)
                    }
                }
                view.resetConfirmation()
            }
            else -> {
                preferencesManager.preferences.edit()
                    .putString(SettingKey.LastUsedUnloadIban.key, iban).apply()
                view.showUnloadSuccess(amount)
            }
        }
    }

    private fun updateSubmitState() {
        view?.setUnloadEnabled(amountAllowed && ibanValid && confirmed)
    }
}
