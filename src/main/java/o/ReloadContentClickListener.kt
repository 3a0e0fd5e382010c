/*
 * Holds a click listener that asks a content-loading fragment to load its content again. It also
 * nests two closed type families. One is the set of states for the pay-later registration screen,
 * which the view model emits and the email step reads. The other is a set of close-account routes,
 * each carrying its own path string.
 */
package o

import android.view.View
import ch.melrivel.issuing.walletapp.retrofit.model.UserProfileResponseInfo
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment
import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError

class ReloadContentClickListener(private val fragment: BaseContentLoaderFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each click reloads the content, so repeated clicks start repeated loads.
        fragment.loadContent()
    }

    /**
     * The email is declared on the base type so it can be read from any state. The view model
     * relies on this when it copies the email into an error state.
     */
    sealed class PayLaterRegistrationState(open val email: String?) {

        /**
         * The view model passes only the profile, so a fresh loaded state is step 1 with a null
         * email, EMPTY validation, and both flags false.
         */
        data class LoadedPayLaterRegistrationData constructor(
            val step: Int = 1,
            val userProfileResponseInfo: UserProfileResponseInfo,
            override val email: String? = null,
            val emailValidationState: FieldValidationState = FieldValidationState.EMPTY,
            val userDataConfirmed: Boolean = false,
            val isPrepaidEnabled: Boolean = false
        ) : PayLaterRegistrationState(email)

        data class Loading constructor(override val email: String? = null) : PayLaterRegistrationState(email)
        /**
         * The response info is null when a successful fetch carried no profile.
         */
        data class Error(override val email: String?, val errorResponseInfo: ErrorResponseInfo?) : PayLaterRegistrationState(email)
        data class CommunicationError(override val email: String?, val backendModuleError: BackendModuleError) : PayLaterRegistrationState(email)
    }

    /**
     * Each route is a singleton object, so it can be matched by type or identity, and its path is
     * fixed when it is declared.
     */
    sealed class CloseAccountRoute(val path: String) {
        object CloseAccount : CloseAccountRoute("/closeAccount")
        object CloseAccountSuccessful : CloseAccountRoute("/closeAccountSuccessful")
        object CloseAccountFailedOpenTransactions : CloseAccountRoute("/closeAccountFailedOpenTransactions")
        object CloseAccountFailedPositiveAccountBalance : CloseAccountRoute("/closeAccountFailedPositiveAccountBalance")
    }
}
