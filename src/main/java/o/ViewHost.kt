package o

import ch.melrivel.payment.sc.business.services.registration.SigningServiceResult

/** Where a registration presenter's answers go: the step that shows it, and the signing's outcome. */
class ViewHost {
  lateinit var navigator: Navigator

  var signingResult: SigningServiceResult? = null

  /** The step of a bank login as the presenter drives it. */
  interface Navigator {
    /** Closes the bank login; it failed. */
    fun dismiss()

    /** The bank login is done; the step goes on with the presenter's result. */
    fun onFinished()
  }
}
