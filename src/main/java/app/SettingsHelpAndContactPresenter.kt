/*
 * Builds the help-and-contact screen from string resources read through the context wrapper.
 * attachView stores the screen, release clears it, and loadContactDetails and the click handlers
 * act on whichever screen is held. Optional rows are shown only when their string is set. Clicks
 * turn the same strings into dial, e-mail-or-web and view intents through
 * SettingsImprintPresenter's helpers.
 */
package app

import android.content.Intent
import android.net.Uri
import ch.bcv.melrivel.R
import common.HelpAndContactContract
import javax.inject.Inject

/**
 * Presents the help-and-contact screen (as o.FaqContactPresenter does for its rows): the FAQ
 * always, the bank description, hotline, blocking hotline and e-mail only when their strings are
 * set. Every action is dropped while no screen is attached.
 */
class SettingsHelpAndContactPresenter @Inject constructor(
    private val contextWrapper: AppContextWrapper,
) : HelpAndContactContract.Presenter {
    private var screen: HelpAndContactContract.Screen? = null

    override fun attachView(screen: HelpAndContactContract.Screen) {
        this.screen = screen
    }

    override fun release() {
        screen = null
    }

    override fun loadContactDetails() {
        // The screen is read once into a local, so all five rows go to the same screen.
        val screen = screen ?: return
        screen.showFaq(contextWrapper.getString(R.string.settings_button_faq_text))
        nonEmpty(R.string.settings_description_contact_bank_description)?.let(screen::showContactBankDescription)
        nonEmpty(R.string.settings_button_contact_phone_number)?.let(screen::showHotline)
        nonEmpty(R.string.settings_button_phone_number)?.let(screen::showHotlineLock)
        nonEmpty(R.string.settings_button_contact_email)?.let(screen::showEmail)
    }

    override fun onFaqClicked() {
        // The configured FAQ link wins; when it is empty, the fallback link resource opens
        // instead.
        val faqUrl = nonEmpty(R.string.settings_button_faq_link)
            ?: contextWrapper.getString(R.string.pkapp_helpAndContact_link_faq)
        screen?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(faqUrl)))
    }

    override fun onHotlineClicked() {
        screen?.startActivity(SettingsImprintPresenter.dialIntent(contextWrapper.getString(R.string.settings_button_contact_phone_number)))
    }

    override fun onHotlineLockClicked() {
        screen?.startActivity(SettingsImprintPresenter.dialIntent(contextWrapper.getString(R.string.settings_button_phone_number)))
    }

    override fun onEmailClicked() {
        screen?.startActivity(SettingsImprintPresenter.emailOrWebIntent(contextWrapper.getString(R.string.settings_button_contact_email)))
    }

    /**
     * Both null and "" count as unset, so a blank resource hides its row in loadContactDetails.
     */
    private fun nonEmpty(stringRes: Int): String? = contextWrapper.getString(stringRes).takeIf { !it.isNullOrEmpty() }
}
