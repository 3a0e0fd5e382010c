/*
 * Fills an FAQ and contact view with FAQ text, a description, two phone numbers and an email from
 * string resources, and turns taps into activity launches. setView must come first: before that
 * the view is null and every method does nothing. The FAQ text is always set, while the other
 * fields are set only when non-empty. The two phone entries read different resources, and the FAQ
 * link falls back to a second resource when the first one is empty.
 */
package o

import android.content.Intent
import android.net.Uri
import ch.bcv.melrivel.R
import javax.inject.Inject

class FaqContactPresenter @Inject constructor(
    private val resources: ResourceStrings,
    private val intents: IntentFactory,
    rating: EmailValidator,
    private val tracker: AnalyticsTracker
) : FaqContract.FaqContactHandler {
    private var view: FaqContract.FaqView? = null

    override fun setView(view: FaqContract.FaqView) {
        this.view = view
    }

    override fun showContactOptions() {
        view?.let {
            // Set unconditionally, unlike the optional fields below.
            it.setFaqText(resources.getString(R.string.settings_button_faq_text))
            val description = resources.getString(R.string.settings_description_contact_bank_description)
            if (!description.isNullOrEmpty()) {
                it.setDescription(description)
            }
            val contactPhone = resources.getString(R.string.settings_button_contact_phone_number)
            if (!contactPhone.isNullOrEmpty()) {
                it.setContactPhone(contactPhone)
            }
            // This is a separate resource from contactPhone, and each has its own click handler.
            val phoneNumber = resources.getString(R.string.settings_button_phone_number)
            if (!phoneNumber.isNullOrEmpty()) {
                it.setPhoneNumber(phoneNumber)
            }
            val email = resources.getString(R.string.settings_button_contact_email)
            if (!email.isNullOrEmpty()) {
                it.setEmail(email)
            }
        }
    }

    override fun onPhoneClick() {
        val phoneNumber = resources.getString(R.string.settings_button_contact_phone_number)
        // Dials the contact number, the same value passed to setContactPhone.
        view?.startActivity(IntentFactory.dial(phoneNumber))
    }

    override fun onPhoneNumberClick() {
        val phoneNumber = resources.getString(R.string.settings_button_phone_number)
        // Dials the second number, the one passed to setPhoneNumber.
        view?.startActivity(IntentFactory.dial(phoneNumber))
    }

    override fun onEmailClick() {
        val email = resources.getString(R.string.settings_button_contact_email)
        // A value that passes EmailValidator opens a mail intent; anything else is treated as a
        // link.
        if (EmailValidator.isEmail(email)) {
            view?.startActivity(IntentFactory.email(arrayOf(email)))
        } else {
            // Not an e-mail address: open it as a web link, adding a scheme if it has none
            val webUrl = if (email.startsWith("http://") || email.startsWith("https://")) {
                email
            } else {
                "https://$email"
            }

            view?.startActivity(Intents.newIntent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(webUrl)
            })
        }
    }

    override fun onFaqClick() {
        // An empty settings_button_faq_link makes takeIf return null, so the elvis operator uses
        // pkapp_helpAndContact_link_faq; that fallback is not checked for emptiness.
        val faqUrl = resources.getString(R.string.settings_button_faq_link).takeIf(String::isNotEmpty)
            ?: resources.getString(R.string.pkapp_helpAndContact_link_faq)

        view?.startActivity(Intents.newIntent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(faqUrl)
        })
    }
}
