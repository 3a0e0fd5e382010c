package app

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Patterns
import ch.bcv.melrivel.R
import common.ImprintContract
import javax.inject.Inject

/**
 * Presents the imprint (as o.ContactPresenter does for the contact rows): website, app version,
 * and the phone and e-mail rows when their strings are set. Every action is dropped while no
 * screen is attached.
 */
class SettingsImprintPresenter @Inject constructor(
    private val contextWrapper: AppContextWrapper,
) : ImprintContract.Presenter {
    private var screen: ImprintContract.Screen? = null

    override fun attachView(screen: ImprintContract.Screen) {
        this.screen = screen
    }

    override fun loadImprint() {
        val screen = screen ?: return
        screen.showWebsite(contextWrapper.getString(R.string.settings_imprint_link_website))
        try {
            screen.showAppVersion(contextWrapper.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            common.AppLogger.warn("UI", e)
        }
        contextWrapper.getString(R.string.settings_button_contact_phone_number).takeIf { it.isNotEmpty() }
            ?.let(screen::showPhoneNumber)
        contextWrapper.getString(R.string.settings_button_contact_email).takeIf { it.isNotEmpty() }
            ?.let(screen::showEmail)
    }

    override fun onPhoneNumberClicked() {
        screen?.startActivity(dialIntent(contextWrapper.getString(R.string.settings_button_contact_phone_number)))
    }

    override fun onEmailClicked() {
        screen?.startActivity(emailOrWebIntent(contextWrapper.getString(R.string.settings_button_contact_email)))
    }

    override fun onWebsiteClicked() {
        screen?.startActivity(webIntent(contextWrapper.getString(R.string.settings_imprint_link_website)))
    }

    companion object {
        /** A value that is not an e-mail address is opened as a web page, so one string can hold either. */
        @JvmStatic
        fun emailOrWebIntent(value: String): Intent =
            if (Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_EMAIL, arrayOf(value))
            } else {
                webIntent(value)
            }

        /** Opens the dialer with the number, without placing the call. */
        @JvmStatic
        fun dialIntent(phoneNumber: String): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))

        /** Opens the address in a browser, adding https:// when it has no scheme. */
        @JvmStatic
        fun webIntent(address: String): Intent {
            val url = if (address.startsWith("http://") || address.startsWith("https://")) address else "https://$address"
            return Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
    }
}
