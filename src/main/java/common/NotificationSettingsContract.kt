package common

/**
 * The onboarding step's notification switches (NotificationSettingsOnboardingFragment): the
 * presenter reads the four switches when the user continues and moves the step on, or reports
 * an offline state or an error.
 */
interface NotificationSettingsContract {

    interface View {
        fun navigateNext()
        fun isAccountNotificationsChecked(): Boolean
        fun isPaymentNotificationsChecked(): Boolean
        fun isProductNotificationsChecked(): Boolean
        fun isMarketingNotificationsChecked(): Boolean
        fun showOfflineAlert()
        fun showError(e: Throwable)
    }

    interface Presenter {
        fun attachView(view: View)
        fun onContinue()
    }
}
