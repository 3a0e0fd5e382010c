package app

import android.text.InputFilter
import android.text.InputType
import ch.melrivel.payment.R
import ch.melrivel.payment.business.wallet.Loyalty
import ch.melrivel.scheme.sdk.model.LoyaltyCredentialType
import ch.melrivel.scheme.sdk.model.LoyaltyProgramType
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyRequestInfo
import com.google.gson.JsonParser
import common.LoyaltyCardActivateContract
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.net.HttpURLConnection

/**
 * The presenter of the screen that adds a loyalty card (LoyaltyCardActivateFragment; the name
 * DefaultUIModule binds), with the rules of the tree's AddLoyaltyCardPresenter: the inputs follow
 * the program (number, scan for barcode programs, a secret code or a validity as its credential),
 * activate is enabled once the number has the program's length and the credential is complete,
 * and the card is then subscribed on the scheme backend; a refusal shows the backend's message.
 */
class LoyaltyActivatePresenter(private val service: SmartphoneNetworkService) : LoyaltyCardActivateContract.Presenter {
    private val scope = MainScope()
    private lateinit var loyalty: Loyalty
    private lateinit var program: MerchantLoyaltyResponse
    private var view: LoyaltyCardActivateContract.View? = null
    private var programNumber = ""
    private var credential = ""
    private var validThru = ""
    private var numberValid = false
    private var credentialValid = false

    override fun attachView(loyalty: Loyalty, view: LoyaltyCardActivateContract.View) {
        this.loyalty = loyalty
        this.view = view
        program = loyalty.loyaltyProgram ?: loyalty.loyaltySubscription!!
        program.addLoyaltyTitle?.let(view::setTitleText)
        program.addLoyaltyText?.let(view::setDescriptionText)
        view.showCardNumberInput()
        program.addLoyaltyInputLabel?.let(view::setCardNumberHint)
        view.initCardNumberInput(program.programType != LoyaltyProgramType.ALPHANUMERIC)
        if (program.programType == LoyaltyProgramType.BARCODE) view.showScanInput(program.addLoyaltyInputLabel)
        when (program.credentialType) {
            LoyaltyCredentialType.NUMERIC, LoyaltyCredentialType.ALPHANUMERIC -> {
                view.setPinVisible(true)
                view.setPinInputType(if (program.credentialType == LoyaltyCredentialType.NUMERIC)
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                program.addLoyaltyCredentialLabel?.let(view::setPinHint)
                view.setPinFilters(arrayOf(InputFilter.LengthFilter(program.credentialSizeMax ?: 100)))
                view.initPinInput()
            }
            LoyaltyCredentialType.VALIDTHRU -> {
                view.setPinVisible(false)
                view.showValidThruHint(program.addLoyaltyCredentialLabel)
                view.initValidThruWatcher()
            }
            else -> {
                view.setPinVisible(false)
                credentialValid = true
            }
        }
        if (program.programInfoUrl != null && program.programInfoUrlLabel != null) view.showUrl(program.programInfoUrlLabel, program.programInfoUrl)
        applyState()
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onDestroy() {
        view = null
        scope.cancel()
    }

    /** Only letters and digits count; a program without a number size takes any length. */
    override fun onCardNumberChanged(cardNumber: String) {
        programNumber = cardNumber.replace(Regex("[^a-zA-Z0-9]+"), "")
        numberValid = programNumber.isNotEmpty() && (program.programNumberSize == null || program.programNumberSize == programNumber.length)
        view?.clearCardNumberError()
        applyState()
    }

    /** A validity is typed as MM/YY: the slash comes after the month, a month above 12 is refused. */
    override fun onValidThruChanged(validThru: String) {
        if (validThru.length > 2 && validThru.indexOf('/') != 2) {
            val digits = validThru.replace("/", "")
            // The view hands the new text back to this method, which checks it.
            view?.setValidThruText(digits.take(2) + "/" + digits.drop(2))
            return
        } else if (validThru.length == 2 && this.validThru.length < 2) {
            view?.setValidThruText("$validThru/")
            view?.moveValidThruCursor()
        }
        credentialValid = validThru.length == 5 && validThru[2] == '/' && validThru.substring(0, 2).toIntOrNull()?.let { it in 1..12 } == true
        this.validThru = validThru
        applyState()
    }

    override fun onPinChanged(pin: String) = onSecurityCodeChanged(pin)

    /** The code's length must lie within the program's bounds (both inclusive). */
    override fun onSecurityCodeChanged(securityCode: String) {
        credential = securityCode
        credentialValid = securityCode.length in (program.credentialSizeMin ?: 1)..(program.credentialSizeMax ?: 100)
        applyState()
    }

    /** The icon opens the program's page on its PIN, where there is one. */
    override fun onPinIconClicked() {
        program.programPinUrl?.let { view?.openUrl(it) }
    }

    override fun onPinFocusChanged(hasFocus: Boolean) {}

    override fun onScanClicked() {
        view?.openScanner(loyalty)
    }

    override fun onCardScanned(cardNumber: String) {
        view?.setScanText(cardNumber)
        onCardNumberChanged(cardNumber)
    }

    override fun onErrorDialogClosed() {}

    override fun onActivateClicked() {
        view?.showProgress()
        val request = LoyaltyRequestInfo(
            passcode = credential.takeIf { it.isNotEmpty() },
            programNumber = programNumber,
            validThru = validThru.takeIf { program.credentialType == LoyaltyCredentialType.VALIDTHRU },
        )
        scope.launch {
            val answer = runCatching { service.saveLoyaltySubscription(program.programUuid, request) }.getOrNull()
            val view = view ?: return@launch
            view.hideProgress()
            when {
                answer?.isSuccessful == true -> view.navigateToLoyaltyCards()
                answer?.code() == HttpURLConnection.HTTP_BAD_REQUEST -> view.setCardNumberError(answer.errorBody()?.string()
                    ?.let { runCatching { JsonParser.parseString(it).asJsonObject.get("message").asString }.getOrNull() })
                else -> view.showErrorDialog(R.string.pkapp_twintlibrary_network_error_unexpectedResponse)
            }
        }
    }

    override fun handleEventStarted() {
        view?.showProgress()
    }

    override fun handleEventFinished() {
        view?.hideProgress()
    }

    override fun getScreenName() = "/loyalties/detail/add/${program.programUuid}"

    /** Activate needs a valid number and, where the program asks for one, a complete credential. */
    private fun applyState() {
        view?.setActivateEnabled(numberValid && credentialValid)
    }
}
