package o

import common.ManualCodeContract

/**
 * The manual code payment page's presenter: the button is on while a code is typed. The code goes to
 * the wallet library's code resolver (wallet.WalletLibrary.codeResolverService), which is not in the
 * build, so confirming sends nothing yet.
 */
class ManualCodePagePresenter : ManualCodeContract.ManualCodePresenter {

    private var view: ManualCodeContract.ManualCodeView? = null
    private var code = ""

    override fun attach(view: ManualCodeContract.ManualCodeView) {
        this.view = view
        view.enablePaymentContinuation(code.isNotEmpty())
    }

    override fun onTextChanged(text: String) {
        code = text.trim()
        view?.hideInvalidCode()
        view?.enablePaymentContinuation(code.isNotEmpty())
    }

    override fun onCodeConfirmed() {
        view?.removeFocus()
        Logger.debug("UI", "Manual code confirmed; no code resolver in the build")
    }

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroyView() {
        view = null
    }
}
