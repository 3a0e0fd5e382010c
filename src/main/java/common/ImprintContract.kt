package common

import android.content.Intent

/**
 * The imprint screen and its presenter: the presenter reports the contact channels and the app
 * version, and turns a tap on a channel into the intent that the screen starts.
 */
interface ImprintContract {
    interface Screen {
        fun showPhoneNumber(phone: String)

        fun showEmail(emailAddress: String)

        fun showWebsite(websiteAddress: String)

        fun showAppVersion(appVersion: String)

        fun startActivity(intent: Intent)
    }

    interface Presenter {
        fun attachView(screen: Screen)

        fun loadImprint()

        fun onPhoneNumberClicked()

        fun onEmailClicked()

        fun onWebsiteClicked()
    }
}
