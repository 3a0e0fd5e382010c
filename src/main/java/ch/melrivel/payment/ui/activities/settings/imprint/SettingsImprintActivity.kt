/*
 * Shows an imprint screen: onCreate sets the localized title, attaches this activity to the
 * presenter and then asks it to load the imprint. The presenter answers through the show methods.
 * Phone, email and website each become visible, take their text and forward taps to the presenter,
 * while the app version only receives its text.
 */
package ch.melrivel.payment.ui.activities.settings.imprint

import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.BindView

import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity

import javax.inject.Inject

import o.ContentLayout
import common.ImprintContract

@ContentLayout(layoutId = R.layout.activity_settings_imprint)
class SettingsImprintActivity : NavigationBaseActivity(), ImprintContract.Screen {
    @Inject
    lateinit var presenter: ImprintContract.Presenter

    @BindView(R.id.appVersion)
    lateinit var appVersion: TextView

    @BindView(R.id.phoneNumber)
    lateinit var phoneNumber: TextView

    @BindView(R.id.email)
    lateinit var email: TextView

    @BindView(R.id.website)
    lateinit var website: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getLocalizedString(R.string.settings_imprint_title).apply {
            findViewById<TextView>(R.id.toolbarTitleText)?.text = this
            title = this
        }
        // Attach first, because loadImprint may call the show methods right away.
        presenter.attachView(this)
        presenter.loadImprint()
    }

    override fun showPhoneNumber(phone: String) {
        phoneNumber.visibility = View.VISIBLE
        phoneNumber.text = phone
        phoneNumber.setOnClickListener { presenter.onPhoneNumberClicked() }
    }

    override fun showEmail(emailAddress: String) {
        email.visibility = View.VISIBLE
        email.text = emailAddress
        email.setOnClickListener { presenter.onEmailClicked() }
    }

    override fun showWebsite(websiteAddress: String) {
        website.visibility = View.VISIBLE
        website.text = websiteAddress
        website.setOnClickListener { presenter.onWebsiteClicked() }
    }

    /**
     * The parameter shadows the field, so "this." is needed to reach the view. No visibility
     * change or click listener is set here, so the view keeps whatever state the layout gives it.
     */
    override fun showAppVersion(appVersion: String) {
        this.appVersion.setText(appVersion, TextView.BufferType.NORMAL)
    }
}
