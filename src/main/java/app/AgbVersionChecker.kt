/*
 * Reads the stored authentication response and, when it carries a conditions-of-use version, hands
 * a formatted acceptance text to the attached view. attachView must run before
 * loadAcceptedVersion, or the text is silently dropped.
 */
package app

import ch.bcv.melrivel.R
import ch.melrivel.issuing.walletapp.model.AuthenticationResponse
import javax.inject.Inject

class AgbVersionChecker @Inject constructor(
    private val owners: AuthenticationStore,
    private val stringProvider: StringProvider
) : AcceptedConditionsContract.Presenter {
    private var view: AcceptedConditionsContract.View? = null

    override fun attachView(retrieveListener: AcceptedConditionsContract.View) {
        view = retrieveListener
    }

    override fun loadAcceptedVersion() {
        val authenticationResponse: AuthenticationResponse? = owners.`ICustomTabsCallback$Default`()
        // Any Number is narrowed with toInt, so a fractional version such as 3.7 is shown as 3.
        val agbVersionNullable: Number? = authenticationResponse?.agbVersion
        // Nothing to show without an accepted conditions-of-use version
        val agbVersion: Int = agbVersionNullable?.toInt() ?: return
        view?.showAcceptedVersion(
            formatString(
                stringProvider.getString(R.string.pkapp_conditionsOfUse_text_acceptedVersion),
                agbVersion
            )
        )
    }
}
