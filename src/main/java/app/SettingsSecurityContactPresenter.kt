package app

import o.InputValidator
import o.MvpContract
import o.SecurityContactContract
import javax.inject.Inject

/**
 * The security contact screen: the field starts empty (no call in the tree reads the stored
 * contact) and submit is enabled for a valid e-mail address; an error shows only for a non-empty
 * invalid one. Submitting is not sent: the issuer's securitySettings request also needs the
 * confirm limit and its currency, which no call in the tree reads.
 */
class SettingsSecurityContactPresenter @Inject constructor() :
    LayoutOnlyContentPresenter<SecurityContactContract.SecurityContactView>(),
    SecurityContactContract.SecurityContactPresenter, MvpContract.MvpPresenter {
    override fun attachView(view: SecurityContactContract.SecurityContactView) {
        this.view = view
        view.setSubmitEnabled(false)
        view.setInputText("")
    }

    override fun onTextChanged(text: String) {
        val valid = InputValidator.isValidEmail(text)
        view?.showInputError(!valid && text.isNotEmpty())
        view?.setSubmitEnabled(valid)
    }

    override fun submit() {}
}
