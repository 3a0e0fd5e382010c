/*
 * Shows the terms and conditions settings screen, and each link on it opens its own target. Two
 * links start in-app activities for the conditions of use and data protection, and the third opens
 * a URL from a string resource in whatever app handles it. ButterKnife binds the views, the string
 * and the click handlers once the layout named in @ContentLayout has been inflated.
 */
package ch.melrivel.payment.sc.ui.activities.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import butterknife.BindString
import butterknife.BindView
import butterknife.OnClick
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import o.DataProtectionActivity
import o.TermsAndConditionsActivity as ConditionsOfUseActivity
import o.ContentLayout
import shared.ScreenInfo

@ContentLayout(R.layout.activity_sc_settings_terms_and_conditions)
class ScSettingsTermsAndConditionsActivity : NavigationBaseActivity(), ScreenInfo {

    @BindView(R.id.dataProtection)
    lateinit var dataProtection: View

    @BindView(R.id.dataProtectionWebsite)
    lateinit var dataProtectionWebsite: View

    /**
     * Used as a URI, so it must hold a full, parseable link.
     */
    @BindString(R.string.pkapp_moreThirdPartySoftware_linkAndroid)
    lateinit var thirdPartySoftware: String

    /**
     * Path that ScreenInfo consumers use to identify this screen.
     */
    override val route: String = "/conditionsOfUse"

    /**
     * Marks the screen as a top-level navigation entry.
     */
    override fun isTopLevel() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, which inflates the layout from @ContentLayout and binds the
        // views. Setting the title earlier would find no toolbar.
        setToolbarTitle(R.string.settings_title_terms_and_conditions)
    }

    @OnClick(R.id.conditionOfUseWebsite)
    fun onTermsAndConditionsClicked() =
        startActivity(Intent(this, ConditionsOfUseActivity::class.java))

    @OnClick(R.id.dataProtectionWebsite)
    fun onClickDataProtectionClicked() = startActivity(Intent(this, DataProtectionActivity::class.java))

    /**
     * ACTION_VIEW picks an app by the URI scheme; if no app matches, startActivity throws
     * ActivityNotFoundException.
     */
    @OnClick(R.id.thirdPartySoftwareWebsite)
    fun onThirdPartySoftwareClicked() =
        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(thirdPartySoftware)))
}
