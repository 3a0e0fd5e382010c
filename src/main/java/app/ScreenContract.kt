/*
 * Declares the contract between a screen's view and its presenter. The view offers loading, error,
 * retry, busy and content states plus calls for navigation and showing identification data. The
 * presenter follows start, resume, pause and stop calls and receives intents.
 */
package app

import android.content.Intent

import ch.melrivel.payment.datatransfer.identification.responses.AuthenticationRelatedIdentificationSetInformation

public interface ScreenContract {

    public interface View : BaseContract.Component {
        public fun showLoading()

        public fun hideLoading()

        public fun showError()

        public fun canGoBack(): Boolean

        public fun showRetry()

        public fun reset()

        public fun finish()

        public fun onContinue()

        /**
         * The handler comes with any number of string arguments, including none.
         */
        public fun registerWithArguments(
            handler: ActionHandler,
            vararg arguments: String
        )

        public fun showIdentification(information: AuthenticationRelatedIdentificationSetInformation)

        public fun register(handler: ActionHandler)

        public fun isBusy(): Boolean

        public fun setBusy(busy: Boolean)

        public fun refresh()

        public fun showContent()

        public fun clear()

        public fun update()
    }

    /**
     * Because a presenter is itself an ActionHandler, it can be passed straight to View.register
     * or registerWithArguments.
     */
    public interface Presenter : BaseContract.Component,
        ActionHandler {
        public fun start()

        public fun attachView(view: View)

        public fun stop()

        public fun isReady(): Boolean

        public fun resume()

        public fun handleIntent(intent: Intent)

        public fun pause()
    }
}
