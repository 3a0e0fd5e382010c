/*
 * Shows the onboarding step where the user picks which kinds of push notification to receive,
 * using four switches for account, payment, product and marketing messages. The presenter is
 * attached once the view is created and reads each switch's state through the four getters when it
 * needs them. Pressing continue goes to the presenter instead of straight to the base class, and
 * the base continue runs only when the presenter calls navigateNext. Offline and other errors are
 * shown through the alert handler, which is fetched only when first needed.
 */
package ch.melrivel.payment.ui.activities.onboarding.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.helpers.dialogs.handler.AlertType
import common.InAppAlertErrorsHandler
import common.NotificationSettingsContract
import o.ContentLayout
import dagger.Lazy
import javax.inject.Inject

@ContentLayout(layoutId = R.layout.fragment_notification_settings_onboarding)
class NotificationSettingsOnboardingFragment : BaseRegistrationFragment(), NotificationSettingsContract.View {

    @Inject
    lateinit var presenter: NotificationSettingsContract.Presenter

    @Inject
    lateinit var inAppAlertErrorsHandlerLazy: Lazy<InAppAlertErrorsHandler>

    @BindView(R.id.notification_settings_account_switch)
    lateinit var accountSwitch: SwitchCompat

    @BindView(R.id.notification_settings_payments_switch)
    lateinit var paymentSwitch: SwitchCompat

    @BindView(R.id.notification_settings_product_switch)
    lateinit var productSwitch: SwitchCompat

    @BindView(R.id.notification_settings_marketing_switch)
    lateinit var marketingSwitch: SwitchCompat

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached after the base setup, so when the presenter reads the switch getters, the
        // switches have already been bound.
        presenter.attachView(this)
    }

    override fun initializeViews() {
        // The title and body views may be absent, so each text is set only when its view exists.
        title?.run {
            text = getString(R.string.pkapp_onboardingNotifications_header_pushNotifications)
        }
        bodyText?.run {
            text = getString(R.string.pkapp_onboardingNotifications_text_pushNotifications)
        }
        // The primary button is enabled from the start, so the user can continue with every switch
        // left off.
        continueButtons?.setPrimaryButtonEnabled()
    }

    override fun notifyContinue() {
        presenter.onContinue()
    }

    override fun navigateNext() {
        // Calls the base version on purpose: calling the override at notifyContinue would send
        // control back to the presenter and loop.
        super.notifyContinue()
    }

    /**
     * Each getter reads the switch at call time, so the presenter always sees the current state
     * and nothing is cached.
     */
    override fun isAccountNotificationsChecked(): Boolean {
        return accountSwitch.isChecked
    }

    override fun isPaymentNotificationsChecked(): Boolean {
        return paymentSwitch.isChecked
    }

    override fun isProductNotificationsChecked(): Boolean {
        return productSwitch.isChecked
    }

    override fun isMarketingNotificationsChecked(): Boolean {
        return marketingSwitch.isChecked
    }

    override fun showOfflineAlert() {
        // Lazy.get creates the handler on first use and returns the same instance after that.
        inAppAlertErrorsHandlerLazy.get().show(AlertType.OFFLINE)
    }

    override fun showError(e: Throwable) {
        inAppAlertErrorsHandlerLazy.get().handle(e)
    }
}
