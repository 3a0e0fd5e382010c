/*
 * Lets the user choose when payments need confirmation, keeping the last confirmed threshold in a
 * field and the view in a nullable field. Loading the customer seeds the threshold from its
 * security data. A preset choice or a custom amount goes through updateThreshold, which sends the
 * limit to the limit service. Success saves the limit to preferences and shows a confirmation
 * text, while failure reloads the device config and shows the previous threshold again. The view
 * gets updates only between attachView and detachView.
 */
package o

import ch.bcv.melrivel.R
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.payment.business.settings.threshold.PaymentConfirmThreshold
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.issuing.walletapp.model.DeviceConfigResponse
import java.math.BigDecimal
import javax.inject.Inject

class ConfirmThresholdPresenter @Inject constructor(
    activityModule: ActivityModule,
    schedulerRepository: SchedulerRepository,
    analyticsService: AnalyticsService,
    private val limitService: LimitService,
    private val deviceConfigService: DeviceConfigService,
    private val preferences: AppPreferences,
    private val connectionResponseCallback: ConnectionResponseCallback
) : CustomerPresenter(activityModule, schedulerRepository, analyticsService), ThresholdCallbacks.Presenter {
    private var view: ThresholdCallbacks.View? = null
    /**
     * Used until a customer is loaded; after that it changes only when an update succeeds.
     */
    private var threshold: PaymentConfirmThreshold =
        PaymentConfirmThreshold.fromLimit(Constants.DEFAULT_CONFIRM_LIMIT)

    override fun onCustomerLoaded(confirmationMode: PrivateCustomerResponse, isCheckingEas: Boolean) {
        super.onCustomerLoaded(confirmationMode, isCheckingEas)

        // A null or blank amount falls back to the default; any other text goes to the BigDecimal
        // constructor, which throws on non-numeric input.
        val initialLimit =
            if ((confirmationMode.securityData?.confirmLimitAmount ?: "").isBlank()) Constants.DEFAULT_CONFIRM_LIMIT
            else BigDecimal(confirmationMode.securityData.confirmLimitAmount)

        threshold = PaymentConfirmThreshold.fromLimit(initialLimit)
        view?.showThreshold(threshold)
    }

    override fun customerRequest(): DataRequest<Outcome<PrivateCustomerResponse, Throwable>> {
        return DataRequest.PrivateCustomer
    }

    override fun onRefresh(confirmationMode: Boolean) {
        limitService.refresh()
    }

    override fun attachView(view: ThresholdCallbacks.View) {
        this.view = view
    }

    override fun detachView() {
        view = null
        super.detachView()
    }

    override fun onThresholdSelected(newPaymentConfirmThreshold: PaymentConfirmThreshold) {
        when (newPaymentConfirmThreshold) {
            // CUSTOM only asks for an amount and sends nothing; the Elvis to Unit keeps this
            // branch a Unit when no view is attached.
            PaymentConfirmThreshold.CUSTOM -> view?.showCustomLimitInput() ?: Unit
            else -> updateThreshold(newPaymentConfirmThreshold)
        }
    }

    override fun onCustomLimitEntered(text: String?) {
        text ?: return
        try {
            // Only whole numbers within Int range parse, so input such as 12.5 or abc ends in the
            // silent catch below and nothing changes.
            val newLimit = text.toInt().toBigDecimal()
            val newPaymentConfirmThreshold: PaymentConfirmThreshold = when {
                // fromLimit gets both bounds inclusive: 0 gives NEVER and 1000 gives ALWAYS, while
                // 1, 250 and 999 pass through to fromLimit.
                newLimit < ONE -> PaymentConfirmThreshold.NEVER
                newLimit > NINE_HUNDRED_AND_NINE_NINE -> PaymentConfirmThreshold.ALWAYS
                else -> PaymentConfirmThreshold.fromLimit(newLimit)
            }
            updateThreshold(newPaymentConfirmThreshold)
        } catch (exception: NumberFormatException) {
            // invalid user input
        }
    }

    private fun updateThreshold(newPaymentConfirmThreshold: PaymentConfirmThreshold) {
        // The view selects the new choice before the server answers, while the threshold field
        // changes only on success.
        view?.selectThreshold(newPaymentConfirmThreshold)
        view?.showLoading()

        limitService
            .updateLimit(
                encrypted = "",
                limitSingelIns = newPaymentConfirmThreshold.value.intValueExact().toString(),
                callback = object : LimitUpdateCallback() {
                    override fun onError(exception: Throwable) {
                        // The stored limit is refreshed from the device config, and the view goes
                        // back to the unchanged threshold field.
                        refreshDeviceConfig()
                        view?.hideLoading()
                        view?.showThreshold(threshold)
                    }

                    override fun onSuccess(results: Any?) {
                        threshold = newPaymentConfirmThreshold
                        // The confirmed value is saved as text under the confirm limit key, the
                        // same key that DeviceConfigCallback writes.
                        preferences.sharedPreferences.edit()
                            .putString(PreferenceKeys.Limits.CONFIRM_LIMIT.key,
                                threshold.value.toString()
                            )
                            .apply()

                        view?.hideLoading()
                        view?.showThreshold(threshold)

                        // NEVER shows no confirmation; ALWAYS uses a fixed message, and any other
                        // threshold fills the template with the formatted amount.
                        if (threshold != PaymentConfirmThreshold.NEVER) {
                            view?.showConfirmation(
                                when (threshold) {
                                    PaymentConfirmThreshold.NEVER -> ""
                                    PaymentConfirmThreshold.ALWAYS -> connectionResponseCallback.getString(
                                        R.string.pkapp_limitierung_mit_ok_Alert_2_nie_bestaetigen)
                                    else ->
                                        TextTemplates.fill(
                                            connectionResponseCallback.getString(R.string.pkapp_limitierung_mit_ok_Alert_2),
                                            AmountFormatter.format(threshold.value))
                                })
                        }
                    }
                }
            )
    }

    private fun refreshDeviceConfig() {
        deviceConfigService.loadDeviceConfig(DeviceConfigCallback(this))
    }

    /**
     * Only writes the device config's confirm limit into preferences; it updates neither the
     * presenter's threshold nor its view, and empty or failed responses are ignored.
     */
    class DeviceConfigCallback(private val presenter: ConfirmThresholdPresenter) : ResponseCallback {
        override fun onSuccess(data: Any?, responseMeta: ResponseMetaDTO?) {
            (data as DeviceConfigResponse?)?.securityLimits?.confirmLimitAmount?.let {
                presenter.preferences.sharedPreferences.edit()
                    .putString(PreferenceKeys.Limits.CONFIRM_LIMIT.key, it.toString())
                    .apply()
            }
        }

        override fun onNoContent(responseMeta: ResponseMetaDTO?) { }

        override fun onError(error: Throwable, responseMeta: ResponseMetaDTO?) { }
    }

    companion object {
        /**
         * Bounds for custom input; amounts outside them map to NEVER or ALWAYS.
         */
        private val ONE = BigDecimal.ONE
        private val NINE_HUNDRED_AND_NINE_NINE = BigDecimal.valueOf(999L)
    }
}
