package app

import androidx.lifecycle.lifecycleScope
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.SecurityDataRequestInfo
import kotlinx.coroutines.launch
import o.AppLogger
import o.InputValidator
import o.MvpContract
import o.SecurityContactContract
import javax.inject.Inject

/**
 * The security contact screen: the field starts with the customer's stored contact, and submit is
 * enabled for a valid e-mail address; an error shows only for a non-empty invalid one. Submitting
 * sends the issuer's security settings: the address with the customer's confirm limit and its
 * currency, as the issuer holds them in the customer's security data.
 */
class SettingsSecurityContactPresenter @Inject constructor(private val service: SmartphoneNetworkService) :
    LayoutOnlyContentPresenter<SecurityContactContract.SecurityContactView>(),
    SecurityContactContract.SecurityContactPresenter, MvpContract.MvpPresenter {
    private var text = ""

    override fun attachView(view: SecurityContactContract.SecurityContactView) {
        this.view = view
        view.setSubmitEnabled(false)
        view.setInputText("")
        val owner = owner ?: return
        owner.lifecycleScope.launch {
            val stored = try {
                service.findPrivateCustomerInfo().body()?.securityData?.contactEmail
            } catch (e: Exception) {
                AppLogger.error("business", e, "Loading the security contact failed.")
                null
            }
            // The field's watcher reports the stored address back, which checks it.
            if (!stored.isNullOrEmpty()) {
                this@SettingsSecurityContactPresenter.view?.setInputText(stored)
            }
        }
    }

    override fun onTextChanged(text: String) {
        this.text = text
        val valid = InputValidator.isValidEmail(text)
        view?.showInputError(!valid && text.isNotEmpty())
        view?.setSubmitEnabled(valid)
    }

    override fun submit() {
        val owner = owner ?: return
        val email = text
        view?.setSubmitEnabled(false)
        owner.lifecycleScope.launch {
            val saved = try {
                val securityData = service.findPrivateCustomerInfo().body()?.securityData
                securityData != null && service.setupSecuritySettings(
                    SecurityDataRequestInfo(securityData.confirmLimitAmount, securityData.limitsCurrency, email)
                ).isSuccessful
            } catch (e: Exception) {
                AppLogger.error("business", e, "Saving the security contact failed.")
                false
            }
            if (saved) {
                view?.showConfirmation()
            } else {
                view?.setSubmitEnabled(true)
            }
        }
    }
}
