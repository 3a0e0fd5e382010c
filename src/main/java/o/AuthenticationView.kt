package o

/** The security-app polling step as its presenter answers it: the login timed out or was cancelled. */
interface AuthenticationView {
    fun onAuthenticationTimeout()

    fun onAuthenticationCancelled()
}
