package o

import ch.melrivel.scheme.sdk.model.QrCodeProcessingResponse
import ch.melrivel.scheme.sdk.model.StartingOrigin
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.coderesolver.CodeResolverModuleException
import ch.melrivel.walletapp.lib.modules.operationcontrol.PaymentOptions
import ch.melrivel.walletapp.lib.modules.operationcontrol.enums.OperationType
import ch.melrivel.walletapp.lib.modules.operationcontrol.exceptions.OperationProcessorException
import common.ManualCodeContract

/**
 * The manual code payment page's presenter: the button is on while a code is typed. A confirmed code
 * goes to the library's operation controller as the user's input; once the backend has started its
 * operation, its screen opens ([openPayment] with the operation's type: the payment or a merchant's
 * registration), and a code the backend refuses (or one held back by a running operation) shows its
 * error under the field.
 */
internal class ManualCodePagePresenter(
    private val paymentStarter: PaymentStarter,
    private val openPayment: (OperationType) -> Unit,
) : ManualCodeContract.ManualCodePresenter {

    private var view: ManualCodeContract.ManualCodeView? = null
    private var code = ""

    private val operationListener = object : OperationListener {
        override fun onOperationStarted(type: OperationType, origin: StartingOrigin?) {
            view?.resetView()
            openPayment(type)
        }

        override fun onOperationFailed(operationType: OperationType, op: ModuleError, origin: StartingOrigin?) {
            view?.showInvalidCode(op.message)
        }

        override fun onQrCodeProcessed(operationType: OperationType, response: QrCodeProcessingResponse) {
            view?.resetView()
        }
    }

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
        try {
            paymentStarter.startPayment(code, StartingOrigin.USER_INPUT, PaymentOptions(), operationListener, false)
            view?.enablePaymentContinuation(false)
        } catch (e: OperationProcessorException) {
            view?.showInvalidCode(e.message)
        } catch (e: CodeResolverModuleException) {
            view?.showInvalidCode(e.message)
        }
    }

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroyView() {
        view = null
    }
}
