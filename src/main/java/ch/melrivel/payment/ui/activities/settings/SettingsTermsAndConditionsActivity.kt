/*
 * Settings screen that offers the conditions of use and third-party software links. In onCreate
 * the presenter gets this activity as its view and is started, and it can fill in the conditions
 * row's description through showConditionOfUseUrl. When either row is tapped, a screen name is
 * recorded with the analytics service and then a localized link opens in a custom tab.
 */
package ch.melrivel.payment.ui.activities.settings

import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLine
import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLineDescriptionState
import javax.inject.Inject
import o.ContentLayout
import shared.SettingsTermsAndConditionsPresenter
import shared.SettingsTermsAndConditionsView

@ContentLayout(R.layout.activity_settings_terms_and_conditions)
class SettingsTermsAndConditionsActivity : NavigationBaseActivity(), SettingsTermsAndConditionsView {

    @BindView(R.id.conditionOfUseWebsite)
    lateinit var conditionOfUseWebsite: ListRowSubLine

    @Inject
    lateinit var presenter: SettingsTermsAndConditionsPresenter

    @BindView(R.id.thirdPartySoftwareWebsite)
    lateinit var thirdPartySoftwareWebsite: TextView

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.pkapp_more_title_conditionsOfUse)
        // The view is attached before start so the presenter already holds this activity when it
        // begins its work.
        presenter.attachView(this)
        presenter.start()
        conditionOfUseWebsite.setOnClickListener { openConditionsOfUse(this) }
        thirdPartySoftwareWebsite.setOnClickListener { openThirdPartySoftware(this) }
    }

    /**
     * Only sets the row's description text; a tap on the row still opens the link from the
     * localized string resource, not this url.
     */
    override fun showConditionOfUseUrl(url: String) {
        conditionOfUseWebsite.setDescription(url, ListRowSubLineDescriptionState.NEUTRAL)
    }

    private fun openConditionsOfUse(activity : SettingsTermsAndConditionsActivity  ) {
        activity.analyticsService.trackScreen("conditionsOfUse", activity)
        activity.customTabController.open(Uri.parse(activity.getLocalizedString(R.string.pkapp_conditionsOfUse_link_conditionOfUse)))
    }

    private fun openThirdPartySoftware(  activity : SettingsTermsAndConditionsActivity ){
        activity.analyticsService.trackScreen("thirdPartySoftware", activity)
        activity.customTabController.open(Uri.parse(activity.getLocalizedString(R.string.pkapp_moreThirdPartySoftware_linkAndroid)))
    }

}
