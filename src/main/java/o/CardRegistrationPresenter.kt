/*
 * Drives the card registration screen by holding the typed IBAN, a flag that gates the save button
 * and the card side currently being captured. It stores card images and the IBAN in the
 * registration interactor and pushes view updates to an optional listener. Images arrive through
 * onFrontImage or onBackImage but are filed under the side last chosen with selectFrontCard or
 * selectBackCard, so a pick must come before the image. An empty byte array means no image
 * throughout. onSubmit sends the formatted IBAN with the partner bank to the backend, then either
 * commits the interactor or shows an error.
 */
package o

import ch.bcv.melrivel.R
import ch.melrivel.payment.business.banks.lsvlight.registration.enums.CardCaptureMode
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError
import javax.inject.Inject

/** Interaction flow of registering a card. */
class CardRegistrationPresenter @Inject constructor(
    private val interactor: LsvRegistration.RegistrationInteractor,
    // Injected but not used by this presenter; formatting goes through TextFormatter.format.
    textFormatter: TextFormatter,
    private val backend: BackendCaller,
    private val interactorProvider: InteractorProvider,
) : CardRegistrationContract.Presenter {

    /**
     * Null before setListener and after clearListener; every view call goes through ?. so events
     * in that gap only change stored state.
     */
    private var listener: CardRegistrationContract.Listener? = null
    private var cardCaptureMode = CardCaptureMode.BANK_CARD_FRONT
    private var iban = ""
    /**
     * Save is enabled only while this is true and both stored images are non-empty. onIbanLoading
     * and a successful submit set it; onIbanReady, onIbanEntered and a failed submit clear it.
     */
    private var expectBytes = false

    /**
     * Replays the logo and any stored images so a newly attached view matches what the interactor
     * already holds.
     */
    override fun setListener(listener: CardRegistrationContract.Listener) {
        this.listener = listener
        listener.showLogo(interactor.partnerBank()?.merchantLogoUuid)
        notifyFront(interactor.frontImage())
        notifyBack(interactor.backImage())
    }

    override fun clearListener() {
        listener = null
    }

    /**
     * Example: merchant name X gives /topUpCredit/lsvLight/X/registerCards; with no partner bank
     * the segment becomes BANK_NOT_FOUND.
     */
    override fun registrationPath(): String {
        val merchantName = interactor.partnerBank()?.merchantName ?: "BANK_NOT_FOUND"
        return "/topUpCredit/lsvLight/%s/registerCards".format(merchantName)
    }

    override fun selectFrontCard() { onPickCard(CardCaptureMode.BANK_CARD_FRONT) }

    override fun selectBackCard() { onPickCard(CardCaptureMode.BANK_CARD_BACK) }

    override fun onIbanReady(newIban: String) {
        expectBytes = false
        iban = newIban
        listener?.showIbanError(false)
        listener?.setSaveEnabled(false)
    }

    /**
     * Unlike the other IBAN callbacks, this one recomputes the save state instead of forcing it
     * off.
     */
    override fun onIbanLoading(newIban: String) {
        iban = newIban
        expectBytes = true
        updateSaveState()
    }

    override fun onIbanEntered(newIban: String) {
        iban = newIban
        expectBytes = false
        listener?.showIbanError(true)
        listener?.setSaveEnabled(false)
    }

    /**
     * The side is chosen by cardCaptureMode, not by which of these two callbacks fired.
     */
    override fun onFrontImage(bytes: ByteArray) {
        dispatchImage(bytes = bytes)
    }

    override fun onBackImage(bytes: ByteArray) {
        dispatchImage(bytes = bytes)
    }

    override fun onFrontCleared() {
        // Storing an empty array makes updateSaveState and a later setListener treat this side as
        // missing.
        interactor.setFrontImage(bytes = ByteArray(0))
        listener?.clearFrontImage()
        listener?.setSaveEnabled(false)
    }

    override fun onBackCleared() {
        interactor.setBackImage(bytes = ByteArray(0))
        listener?.clearBackImage()
        listener?.setSaveEnabled(false)
    }

    override fun onSubmit() {
        listener?.refresh()
        val formattedIban = TextFormatter.format(iban)
        backend.sendRequest(formattedIban, interactor.partnerBank(), object : SubmitCallback {
            // Writes the formatted IBAN into the current state before commit, and reports
            // completion to the view before committing. The save state is not recomputed here.
            override fun onSuccess(obj: Any?, metadata: ResponseMetaDTO?) {
                expectBytes = true
                listener?.showIbanError(false)
                interactor.currentState().bankConnection.iban = formattedIban
                listener?.onSubmitComplete()
                interactor.commit()
            }

            // Without a throwable, a plain Throwable is passed on, so the generic no-message-key
            // string is shown.
            override fun onFailure(metadata: ResponseMetaDTO?) {
                onFailure(Throwable(), null)
            }

            override fun onFailure(throwable: Throwable, metadata: ResponseMetaDTO?) {
                expectBytes = false
                listener?.setSaveEnabled(false)
                // Business errors map their key to a text through interactorProvider; any other
                // throwable gets a fixed string resource.
                val message = if (throwable is BackendModuleBusinessError) {
                    val key = (throwable as? ModuleError<BackendModuleBusinessError>)?.key
                    interactorProvider.errorMessage(key)
                } else {
                    interactorProvider.strings.getString(R.string.appfunctionality_messagemanagement_noMessageKey)
                }
                listener?.showIbanError(true, message)
                listener?.onSubmitComplete()
            }
        })
    }

    /**
     * Stores the captured image for the current capture mode, shows it and updates the save state.
     */
    private fun dispatchImage(bytes: ByteArray) =
        when (cardCaptureMode) {
            // Any capture mode other than the two card sides stores nothing, yet the also block
            // still recomputes the save state.
            CardCaptureMode.BANK_CARD_FRONT -> {
                interactor.setFrontImage(bytes = bytes)
                notifyFront(img = bytes)
            }

            CardCaptureMode.BANK_CARD_BACK -> {
                interactor.setBackImage(bytes = bytes)
                notifyBack(img = bytes)
                listener?.showBackCaptured()
            }
            else -> Unit
        }.also { updateSaveState() }

    private fun notifyFront(img: ByteArray) =
        if (img.isNotEmpty()) listener?.showFrontImage(frontCard = img)
        else listener?.clearFrontImage()

    private fun notifyBack(img: ByteArray) =
        if (img.isNotEmpty()) listener?.showBackImage(backCard = img)
        else listener?.clearBackImage()

    private fun updateSaveState() =
        listener?.setSaveEnabled(
            expectBytes &&
                interactor.frontImage().isNotEmpty() &&
                interactor.backImage().isNotEmpty(),
        )

    /**
     * Only records the side and offers dialog buttons; the image itself arrives later through
     * onFrontImage or onBackImage.
     */
    private fun onPickCard(cardCaptureMode: CardCaptureMode) {
        this.cardCaptureMode = cardCaptureMode
        listener?.setButtons(buildDialogButtons(cardCaptureMode = this.cardCaptureMode))
    }

    /**
     * Three buttons in fixed order: the first asks the listener to pick the front card, the second
     * to pick a card in the given mode, and the third dismisses the dialog.
     */
    private fun buildDialogButtons(cardCaptureMode: CardCaptureMode) = listOf(
        CardRegistrationContract.DialogButton(R.string.pkapp_se_07_1, { listener?.onPickFrontCard() }),
        CardRegistrationContract.DialogButton(R.string.pkapp_se_07_2) { listener?.onPickCard(mode = cardCaptureMode) },
        CardRegistrationContract.DialogButton(R.string.pkapp_se_07_3, DismissDialogAction),
    )
}
