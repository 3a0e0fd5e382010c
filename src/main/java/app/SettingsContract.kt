/*
 * Defines how a settings presenter and its view talk to each other. The presenter receives
 * lifecycle, selection, link, title, refresh and back events. The view offers progress,
 * registration, error, privacy-policy, conditions-of-use, feedback and navigation operations, and
 * it also serves as a navigation destination.
 */
package app

interface SettingsContract {
    interface Presenter {
        fun onStart()
        fun onItemSelected(title: String)
        fun onStop()
        fun onLinkClicked(title: String)
        fun detachView()
        fun onTitleChanged(title: String)
        fun attachView(validationParameters: View)
        fun onRefresh()
        fun onBackPressed()
    }

    interface View : Navigation.Destination, NavigationTarget {
        /**
         * Every implementing view is reported as available and routed to "/changePin" unless it
         * overrides these defaults.
         */
        override fun isAvailable() = true

        override fun getRoute() = "/changePin"

        val cellLayout: CellLayout

        fun showProgress()
        fun openUrl(url: String)

        fun hideProgress()

        fun showRegistration()
        fun showRegistrationName(registrationName: String)

        fun hideRegistration()

        fun showError()

        fun hidePrivacyPolicy()
        fun openPrivacyPolicy(privacyPolicyUrl: String)

        fun hideConditionsOfUse()
        fun openConditionsOfUse(conditionsOfUseUrl: String)

        fun sendFeedbackMail(feedbackMail: String)
        fun setPostSize(postSize: Boolean)

        fun navigateBack()
        fun showPaymentsTransactionLoadingDuration(paymentsTransactionLoadingDuration: String)

        fun showChangePin()
    }
}
