package o

import ch.melrivel.issuing.walletapp.model.AuthenticationResponse
import ch.melrivel.payment.business.securitylibrary.network.auth.XState
import ch.melrivel.payment.business.securitylibrary.network.auth.enums.LockReason

/** The lock screen's contract, as o.LockRoutingPresenter drives it. */
interface LockContract {
    interface Presenter {
        fun attach(view: View)
        fun detach()
        fun start()
        fun resume()
        fun route(): String
    }

    interface View {
        fun openActivity(activity: Class<*>)
        fun onRetry()
        fun dismiss()
        fun onAction()
        fun showTitle(title: Int)
        fun showMessage(message: Int)
        fun showButton(button: Int)
    }
}

/** Where the lock presenter reads the lock state and its reason. */
interface LockStateSource {
    fun lockState(): XState?
    fun lockReason(): LockReason?
}

/** Gives the authentication answer the user last received, with its lock texts. */
interface AuthHandler {
    fun getAuthResponseFromUser(): AuthenticationResponse?
}
