/*
 * Shows four notification category switches (account, payment, product and marketing), each in its
 * own container, plus a warning panel that appears when push notifications are off. The presenter
 * drives the screen: setupPresenter attaches the user-facing listeners, and the presenter then
 * calls the show, toggle and hide methods here. Any switch change made by the user is passed to
 * presenter.onNotificationSettingChanged with its category. Every change this class makes to a
 * switch itself runs inside withoutSwitchListeners, so the presenter hears only user input. The
 * off-warning dialog lets the user jump to the system notification settings screen.
 */
package ch.melrivel.payment.ui.activities.settings.notificationsettings

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment
import ch.melrivel.scheme.sdk.model.NotificationSettingsCategoryType
import javax.inject.Inject
import o.SystemIntentFactory as IntentHelper
import o.ContentLayout
import o.SettingsNotificationSettingsContract.SettingsNotificationSettingsPresenter
import o.SettingsNotificationSettingsContract.SettingsNotificationSettingsView

@ContentLayout(R.layout.fragment_settings_notification_settings)
open class SettingsNotificationSettingsFragment : AsyncContentLoaderFragment<SettingsNotificationSettingsPresenter>(),
        SettingsNotificationSettingsView {

    /**
     * Only openSystemNotificationSettings reads this, to build the intent for the system settings
     * screen.
     */
    @Inject
    @Suppress("MemberVisibilityCanBePrivate") // used by Dagger
    lateinit var baseIntentHelper: IntentHelper

    @BindView(R.id.notification_settings_account_switch)
    lateinit var accountSwitch: SwitchCompat

    @BindView(R.id.notification_settings_payments_switch)
    lateinit var paymentSwitch: SwitchCompat

    @BindView(R.id.notification_settings_product_switch)
    lateinit var productSwitch: SwitchCompat

    @BindView(R.id.notification_settings_marketing_switch)
    lateinit var marketingSwitch: SwitchCompat

    @BindView(R.id.notification_settings_account_container)
    lateinit var accountNotificationSetting: ConstraintLayout

    @BindView(R.id.notification_settings_payments_container)
    lateinit var paymentNotificationSetting: ConstraintLayout

    @BindView(R.id.notification_settings_product_container)
    lateinit var productNotificationSetting: ConstraintLayout

    @BindView(R.id.notification_settings_marketing_container)
    lateinit var marketingNotificationSetting: ConstraintLayout

    @BindView(R.id.pushNotificationsOffWarning)
    lateinit var pushNotificationsOffWarning: View

    @BindView(R.id.pushNotificationsOffButton)
    lateinit var pushNotificationsOffButton: Button

    /**
     * The switch listeners must be attached here, because later programmatic updates reattach them
     * only through withoutSwitchListeners.
     */
    override fun setupPresenter() {
        pushNotificationsOffButton.setOnClickListener {
            presenter.onPushNotificationsOffButtonClicked()
        }

        setSwitchListeners()
    }

    /**
     * A category missing from the map counts as disabled. For example, a map holding only
     * ACCOUNT=true leaves only the account switch on. Calling this also hides the push-off
     * warning.
     */
    override fun showNotificationSettings(categoriesEnabledMap: Map<NotificationSettingsCategoryType, Boolean>) {
        pushNotificationsOffWarning.visibility = View.GONE
        // Setting isChecked fires OnCheckedChangeListener. Without this wrapper, each loaded value
        // would be sent back to the presenter as if the user had changed it.
        withoutSwitchListeners {
            accountSwitch.isChecked = categoriesEnabledMap[NotificationSettingsCategoryType.ACCOUNT] ?: false
            paymentSwitch.isChecked = categoriesEnabledMap[NotificationSettingsCategoryType.PAYMENT] ?: false
            productSwitch.isChecked = categoriesEnabledMap[NotificationSettingsCategoryType.PRODUCT] ?: false
            marketingSwitch.isChecked = categoriesEnabledMap[NotificationSettingsCategoryType.MARKETING] ?: false
        }
    }

    /**
     * The two lambdas pass the user's choice back to the presenter, confirm first and cancel
     * second. The presenter decides whether to call openSystemNotificationSettings.
     */
    override fun showPushNotificationsOffDialog() {
        dialogHelperProvider.get().showDialog(
                context,
                stringProvider().getString(R.string.pkapp_notificationsOffDialogue_title_goToSettings),
                stringProvider().getString(R.string.pkapp_notificationsOffDialogue_text_goToSettings),
                stringProvider().getString(R.string.pkapp_notificationsOffDialogue_button_settings),
                stringProvider().getString(R.string.pkapp_notificationsOffDialogue_button_cancel),
                { presenter.onOpenSettingsClicked() },
                { presenter.onOpenSettingsCancelled() }
        )
    }

    /**
     * Flips the switch's current state silently, for example to undo a change. Category types
     * other than the four listed are ignored.
     */
    override fun toggleNotificationSettingSwitch(type: NotificationSettingsCategoryType) {
        withoutSwitchListeners {
            when (type) {
                NotificationSettingsCategoryType.ACCOUNT -> accountSwitch.toggle()
                NotificationSettingsCategoryType.PAYMENT -> paymentSwitch.toggle()
                NotificationSettingsCategoryType.PRODUCT -> productSwitch.toggle()
                NotificationSettingsCategoryType.MARKETING -> marketingSwitch.toggle()
                else -> {
                }
            }
        }
    }

    /**
     * Hides the whole row, including its switch. Nothing in this class makes a hidden row visible
     * again.
     */
    override fun hideNotificationSetting(type: NotificationSettingsCategoryType) {
        when (type) {
            NotificationSettingsCategoryType.ACCOUNT -> accountNotificationSetting.visibility = View.GONE
            NotificationSettingsCategoryType.PRODUCT -> productNotificationSetting.visibility = View.GONE
            NotificationSettingsCategoryType.PAYMENT -> paymentNotificationSetting.visibility = View.GONE
            NotificationSettingsCategoryType.MARKETING -> marketingNotificationSetting.visibility = View.GONE
            else -> {
            }
        }
    }

    /**
     * Shows every switch as off, whatever the stored settings are, and does not report these
     * changes to the presenter.
     */
    override fun showPushNotificationsOffWarning() {
        pushNotificationsOffWarning.visibility = View.VISIBLE
        withoutSwitchListeners {
            accountSwitch.isChecked = false
            paymentSwitch.isChecked = false
            productSwitch.isChecked = false
            marketingSwitch.isChecked = false
        }
    }

    override fun openSystemNotificationSettings() {
        // When the fragment has no activity, for example after it is detached, this does nothing.
        activity?.startActivity(baseIntentHelper.createNotificationSettingsIntent())
    }

    /**
     * Listeners are removed before the action and rebuilt after it. If the action throws,
     * setSwitchListeners is skipped and the switches stay without listeners.
     */
    private fun withoutSwitchListeners(action: () -> Unit) {
        accountSwitch.setOnCheckedChangeListener(null)
        paymentSwitch.setOnCheckedChangeListener(null)
        productSwitch.setOnCheckedChangeListener(null)
        marketingSwitch.setOnCheckedChangeListener(null)
        action.invoke()
        setSwitchListeners()
    }

    /**
     * Replaces any existing listener on each switch. Each listener reports its fixed category
     * together with the new checked state.
     */
    private fun setSwitchListeners() {
        accountSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onNotificationSettingChanged(NotificationSettingsCategoryType.ACCOUNT, isChecked)
        }

        paymentSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onNotificationSettingChanged(NotificationSettingsCategoryType.PAYMENT, isChecked)
        }

        productSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onNotificationSettingChanged(NotificationSettingsCategoryType.PRODUCT, isChecked)
        }

        marketingSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onNotificationSettingChanged(NotificationSettingsCategoryType.MARKETING, isChecked)
        }
    }
}
