/*
 * Offers a single action on the phone-number change screen: a click calls dialHelper.execute(),
 * which is injected as a PhoneNumberLauncher. The activity itself only sets the toolbar title and
 * forwards the click.
 */
package ch.melrivel.payment.sc.ui.activities.settings

import android.os.Bundle
import butterknife.OnClick
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import javax.inject.Inject
import o.AppSwitchHelper
import o.PhoneNumberLauncher as Completion
import o.ExternalLimitsConfig
import o.ContentLayout as LayoutResource

@LayoutResource(layoutResId = R.layout.activity_settings_phone_number_change)
class SettingsPhoneNumberChangeActivity : NavigationBaseActivity() {

    @Inject
    lateinit var appSwitchHelper: AppSwitchHelper

    @Inject
    lateinit var externalLimitsConfig: ExternalLimitsConfig

    @Inject
    lateinit var dialHelper: Completion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(R.string.settings_title_change_phone_number)
    }

    /**
     * The handler is bound by a numeric view id. It passes no arguments and handles no result, so
     * everything after the click depends on dialHelper.
     */
    @OnClick(2131362005)
    fun callSupport() {
        dialHelper.execute()
    }
}
