package app

import ch.melrivel.issuing.walletapp.model.AuthenticationResponse

/** The accepted conditions of use: the presenter ([AgbVersionChecker]) shows the accepted version on its view. */
interface AcceptedConditionsContract {
    interface Presenter {
        fun attachView(retrieveListener: View)

        fun loadAcceptedVersion()
    }

    interface View {
        fun showAcceptedVersion(text: String)
    }
}

/** Holds the last authentication answer, read by [AgbVersionChecker]. */
interface AuthenticationStore {
    fun `ICustomTabsCallback$Default`(): AuthenticationResponse?
}

/** Looks up the app's strings ([AgbVersionChecker]). */
interface StringProvider {
    fun getString(resId: Int): String
}

/** Fills [template]'s placeholders with [args]. */
fun formatString(template: String, vararg args: Any?): String = String.format(template, *args)
