/*
 * Fills a contact view with website, version, phone and email text taken from string resources,
 * and turns taps on those entries into activity launches through the view. setView must be called
 * first: until then the view is null and every method does nothing. Phone and email are set only
 * when their resource is non-empty. An email tap sends mail when the value passes EmailValidator,
 * and otherwise opens the value as a web page.
 */
package o

import android.content.Intent
import android.net.Uri
import ch.bcv.melrivel.R
import javax.inject.Inject

class ContactPresenter @Inject constructor(
    private val resources: ResourceStrings,
    private val intents: IntentFactory,
    rating: EmailValidator,
    private val tracker: AnalyticsTracker
) : ContactContract.ContactClickHandler {
    private var view: ContactContract.ContactView? = null

    override fun setView(view: ContactContract.ContactView) {
        this.view = view
    }

    override fun showContactInfo() {
        view?.let {
            it.setWebsite(resources.getString(R.string.settings_imprint_link_website))
            // The format fills both placeholders in order, giving "9.BV.2.15.14.0".
            it.setVersion(String.format("9.%s.%s", "BV", "2.15.14.0"))
            val phone = resources.getString(R.string.settings_button_contact_phone_number)
            // When the resource is empty, setPhone is not called for this view.
            if (!phone.isNullOrEmpty()) {
                it.setPhone(phone)
            }
            val email = resources.getString(R.string.settings_button_contact_email)
            // Same rule as the phone: setEmail is skipped for an empty value.
            if (!email.isNullOrEmpty()) {
                it.setEmail(email)
            }
        }
    }

    override fun onPhoneClick() {
        val phoneNumber = resources.getString(R.string.settings_button_contact_phone_number)
        // Reads the same resource that showContactInfo showed, so the dialed number matches the
        // displayed one.
        view?.startActivity(IntentFactory.dial(phoneNumber))
    }

    override fun onEmailClick() {
        val email = resources.getString(R.string.settings_button_contact_email)
        // Decides between a mail intent and a web link, so the same resource can hold either an
        // address or a site.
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

    override fun onWebsiteClick() {
        val webUrl: String = resources.getString(R.string.settings_imprint_link_website).let { webSite ->
            if (webSite.startsWith("http://") || webSite.startsWith("https://")) {
                webSite
            } else {
                "https://$webSite"
            }
        }

        view?.startActivity(Intents.newIntent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(webUrl)
        })
    }
}
