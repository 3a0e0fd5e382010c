package o

/** The security-app polling step's presenter: starts the login the user confirms in the security app. */
interface AuthenticationPresenter {
    fun startAuthentication()
}
