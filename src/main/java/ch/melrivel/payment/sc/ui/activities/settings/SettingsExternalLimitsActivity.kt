/*
 * Sends the user to an external app to manage limits, using values read from the injected
 * ExternalLimitsConfig. The button handler builds an app intent when a limits value is configured.
 * Otherwise it builds a fallback intent from the key and package. It optionally adds an operation
 * extra and then starts the intent. When no intent can be built, it shows a warning dialog
 * instead.
 */
package ch.melrivel.payment.sc.ui.activities.settings

import android.os.Bundle
import butterknife.OnClick
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import javax.inject.Inject
import o.AppSwitchHelper
import common.DialogHelper
import o.ExternalLimitsConfig
import o.ContentLayout as LayoutResource

@LayoutResource(layoutResId = R.layout.activity_settings_external_limits)
class SettingsExternalLimitsActivity : NavigationBaseActivity() {

    @Inject
    lateinit var appSwitchHelper: AppSwitchHelper

    @Inject
    lateinit var dialogHelper: DialogHelper

    @Inject
    lateinit var externalLimitsConfig: ExternalLimitsConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(R.string.settings_title_limits)
    }

    /**
     * The handler is bound by a numeric view id rather than an R.id constant.
     */
    @OnClick(2131362507)
    fun showConfirmationDialog() {
        val limitsKey = externalLimitsConfig.limitsKey()
        val limitsValue = externalLimitsConfig.limitsValue()
        val limitsAppPackage = externalLimitsConfig.appPackage()
        // An empty limitsValue selects the fallback intent; for example, "" leads to
        // buildFallbackIntent(this, limitsKey, limitsAppPackage).
        var intent = if (limitsValue.isNotEmpty()) {
            appSwitchHelper.buildAppIntent(this, limitsKey, limitsValue)
        } else {
            appSwitchHelper.buildFallbackIntent(this, limitsKey, limitsAppPackage)
        }
        val operation = externalLimitsConfig.operation()
        // The extra is added only when an operation is configured and an intent exists.
        if (operation.isNotEmpty() && intent != null) {
            intent!!.putExtra("operation", operation)
        }

        // A null intent from either builder ends in this warning with the preconditions text, and
        // nothing is started.
        if (intent == null) {
            dialogHelper.showWarning(
                this,
                getString(R.string.settings_description_limits_dialog_preconditions),
                null
            )
        } else {
            startActivity(intent!!)
        }
    }
}
