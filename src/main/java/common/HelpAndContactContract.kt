package common

import android.content.Intent

/**
 * The help-and-contact screen and its presenter: each contact channel is shown only when the
 * presenter reports it, and a tap on one becomes the intent that the screen starts.
 */
interface HelpAndContactContract {
    interface Screen {
        fun showFaq(faqText: String)

        fun showContactBankDescription(description: String)

        fun showHotline(hotlineNumber: String)

        fun showHotlineLock(number: String)

        fun showEmail(emailAddress: String)

        fun startActivity(intent: Intent)
    }

    interface Presenter {
        fun attachView(screen: Screen)

        /** Lets go of the attached screen; its actions are dropped from then on. */
        fun release()

        fun loadContactDetails()

        fun onFaqClicked()

        fun onHotlineClicked()

        fun onHotlineLockClicked()

        fun onEmailClicked()
    }
}
