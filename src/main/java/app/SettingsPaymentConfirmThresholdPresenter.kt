package app

import androidx.lifecycle.lifecycleScope
import ch.bcv.melrivel.R
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.SecurityDataRequestInfo
import ch.melrivel.payment.business.settings.threshold.PaymentConfirmThreshold
import common.EncryptedPreferencesManager
import core.ResourceProvider
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import o.AppLogger
import o.ConfirmLimits
import o.MvpContract
import o.SettingKey
import o.ThresholdContract

/**
 * The automatic approval screen (the rules of the tree's o.ConfirmThresholdPresenter, another
 * version, under the screen's contract): the limit shown is the customer's confirm limit from the
 * issuer's security data, the default limit when none is set. A picked limit shows at once and is
 * sent as the issuer's security settings (with the customer's currency and security contact); once
 * the issuer takes it, it is stored, else the old limit shows again with the error. A custom amount
 * comes from the dialog: below 1 is never, above 999 always, text that is no whole number is
 * ignored.
 */
class SettingsPaymentConfirmThresholdPresenter @Inject constructor(
    private val service: SmartphoneNetworkService,
    private val preferences: EncryptedPreferencesManager,
    private val resources: ResourceProvider
) : LayoutOnlyContentPresenter<ThresholdContract.ThresholdView>(), ThresholdContract.ThresholdPresenter,
    MvpContract.MvpPresenter {
    private var threshold = PaymentConfirmThreshold.valueOf(ConfirmLimits.LIMIT_FOR_USER_CONFIRM)

    override fun attachView(view: ThresholdContract.ThresholdView) {
        this.view = view
        val owner = owner ?: return
        owner.lifecycleScope.launch {
            val limit = try {
                service.findPrivateCustomerInfo().body()?.securityData?.confirmLimitAmount
            } catch (e: Exception) {
                AppLogger.error("business", e, "Loading the confirm limit failed.")
                null
            }
            threshold = PaymentConfirmThreshold.valueOf(
                if (limit.isNullOrBlank()) ConfirmLimits.LIMIT_FOR_USER_CONFIRM else BigDecimal(limit))
            this@SettingsPaymentConfirmThresholdPresenter.view?.showThreshold(threshold)
        }
    }

    override fun onThresholdSelected(threshold: PaymentConfirmThreshold) {
        if (threshold == PaymentConfirmThreshold.CUSTOM) {
            view?.showCustomDialog()
        } else {
            updateThreshold(threshold)
        }
    }

    override fun onCustomValueEntered(value: String) {
        val limit = value.toIntOrNull()?.toBigDecimal() ?: return
        updateThreshold(when {
            limit < BigDecimal.ONE -> PaymentConfirmThreshold.NEVER
            limit > BigDecimal.valueOf(999L) -> PaymentConfirmThreshold.ALWAYS
            else -> PaymentConfirmThreshold.valueOf(limit)
        })
    }

    private fun updateThreshold(selected: PaymentConfirmThreshold) {
        val owner = owner ?: return
        // The value is read now: CUSTOM is one shared constant that a later entry changes.
        val amount = selected.value.intValueExact().toString()
        view?.showThreshold(selected)
        owner.lifecycleScope.launch {
            val error = try {
                val securityData = service.findPrivateCustomerInfo().body()?.securityData
                val response = securityData?.let {
                    service.setupSecuritySettings(SecurityDataRequestInfo(amount, it.limitsCurrency, it.contactEmail))
                }
                if (response?.isSuccessful == true) null else resources.getString(R.string.whitelabel_common_TechnicalError)
            } catch (e: Exception) {
                AppLogger.error("business", e, "Saving the confirm limit failed.")
                e.message ?: resources.getString(R.string.whitelabel_common_TechnicalError)
            }
            if (error == null) {
                threshold = PaymentConfirmThreshold.valueOf(BigDecimal(amount))
                preferences.sharedPreferences.edit().putString(SettingKey.ConfirmLimitAmount.key, amount).apply()
                view?.showThreshold(threshold)
            } else {
                view?.showThreshold(threshold)
                view?.showError(error)
            }
        }
    }
}
