/*
 * Shows a help-and-contact screen whose sections are filled in by a presenter through the Screen
 * callbacks. onCreate sets the localized title, attaches this activity to the presenter and then
 * asks it to load the contact details, so the presenter can answer by calling the show methods.
 * Each show method makes a section's title and value visible, sets the text and sends taps back to
 * the presenter, which decides what a tap does. A log upload fragment is added under the details,
 * on first creation only.
 */
package ch.melrivel.payment.ui.activities.settings.helpandcontact

import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.BindView

import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import ch.melrivel.payment.ui.activities.settings.LogUploadFragment

import javax.inject.Inject

import o.ContentLayout
import common.HelpAndContactContract

@ContentLayout(layoutId = R.layout.activity_settings_help_and_contact)
class SettingsHelpAndContactActivity : NavigationBaseActivity(), HelpAndContactContract.Screen {
    @Inject
    lateinit var presenter: HelpAndContactContract.Presenter

    @BindView(R.id.faqSectionTitle)
    lateinit var faqSectionTitle: View

    @BindView(R.id.faq)
    lateinit var faq: TextView

    @BindView(R.id.melrivelHotlineSectionTitle)
    lateinit var melrivelHotlineSectionTitle: View

    @BindView(R.id.melrivelHotline)
    lateinit var melrivelHotline: TextView

    @BindView(R.id.melrivelHotlineLockSectionTitle)
    lateinit var melrivelHotlineLockSectionTitle: View

    @BindView(R.id.melrivelHotlineLock)
    lateinit var melrivelHotlineLock: TextView

    @BindView(R.id.melrivelEmailSectionTitle)
    lateinit var melrivelEmailSectionTitle: View

    @BindView(R.id.email)
    lateinit var email: TextView

    @BindView(R.id.contactBankDescription)
    lateinit var contactBankDescription: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same localized string goes to the toolbar title view and to the activity title; the
        // safe call skips the toolbar view if the layout has none.
        getLocalizedString(R.string.settings_help_title).apply {
            findViewById<TextView>(R.id.toolbarTitleText)?.text = this
            title = this
        }
        // Attaching must come before loading, because loading may call the show methods on this
        // screen.
        presenter.attachView(this)
        presenter.loadContactDetails()
        // The log upload sits below the contact details.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.logUpload, LogUploadFragment()).commitNow()
        }
    }

    override fun showFaq(faqText: String) {
        faqSectionTitle.visibility = View.VISIBLE
        faq.visibility = View.VISIBLE
        faq.text = faqText
        // Setting the listener replaces any earlier one, so repeated calls leave a single click
        // action.
        faq.setOnClickListener { presenter.onFaqClicked() }
    }

    override fun showContactBankDescription(description: String) {
        contactBankDescription.visibility = View.VISIBLE
        contactBankDescription.text = description
    }

    override fun showHotline(hotlineNumber: String) {
        melrivelHotlineSectionTitle.visibility = View.VISIBLE
        melrivelHotline.visibility = View.VISIBLE
        melrivelHotline.text = hotlineNumber
        melrivelHotline.setOnClickListener { presenter.onHotlineClicked() }
    }

    override fun showHotlineLock(number: String) {
        melrivelHotlineLockSectionTitle.visibility = View.VISIBLE
        melrivelHotlineLock.visibility = View.VISIBLE
        melrivelHotlineLock.text = number
        melrivelHotlineLock.setOnClickListener { presenter.onHotlineLockClicked() }
    }

    override fun showEmail(emailAddress: String) {
        melrivelEmailSectionTitle.visibility = View.VISIBLE
        email.visibility = View.VISIBLE
        email.text = emailAddress
        email.setOnClickListener { presenter.onEmailClicked() }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseProxy()
    }
}
