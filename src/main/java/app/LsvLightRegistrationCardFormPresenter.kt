package app

import ch.bcv.melrivel.R
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import core.ResourceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import o.InputValidator
import o.LsvLightRegistrationContract
import o.LsvLightRegistrationContract.CardFormView
import o.SdkRetrofitClient
import java.io.IOException

/**
 * The bank card step of the LSV light registration: the IBAN of the account at the partner bank
 * and photos of the front and back of its bank card. Continue is enabled for an IBAN whose check
 * digits are right and both photos; the issuer then checks that the IBAN fits the partner bank, and
 * a refused IBAN shows its error under the field.
 */
class LsvLightRegistrationCardFormPresenter(
    private val issuer: SmartphoneNetworkService,
    private val registration: LsvLightRegistrationCoordinatorPresenter,
    private val resources: ResourceProvider,
) : LayoutOnlyContentPresenter<CardFormView>(), LsvLightRegistrationContract.CardFormPresenter {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var iban = ""

    /** Shows the bank's banner and the photos taken before, so a step back keeps them. */
    override fun attachView(view: CardFormView) {
        this.view = view
        registration.partnerBank?.merchantLogoUuid?.let { view.showBankBanner(it) }
        showImages()
        updateContinue()
    }

    override fun onIbanChanged(iban: String) {
        this.iban = InputValidator.removeSpaces(iban).uppercase()
        view?.showIbanError(null)
        updateContinue()
    }

    override fun onFrontImage(bytes: ByteArray) {
        registration.setFrontImage(bytes)
        showImages()
        updateContinue()
    }

    override fun onBackImage(bytes: ByteArray) {
        registration.setBackImage(bytes)
        showImages()
        updateContinue()
    }

    /** An empty photo marks it absent. */
    override fun onFrontCleared() {
        onFrontImage(ByteArray(0))
    }

    override fun onBackCleared() {
        onBackImage(ByteArray(0))
    }

    override fun onContinueClicked() {
        val merchantUuid = registration.partnerBank?.merchantUuid ?: return
        val iban = iban
        view?.setContinueEnabled(false)
        scope.launch {
            try {
                val response = issuer.validateIBAN(iban, merchantUuid)
                if (response.isSuccessful) {
                    registration.onCardFormDone(iban)
                } else {
                    view?.showIbanError(response.errorBody()?.string()?.let {
                        SdkRetrofitClient.moshiBuilder().build().adapter(ErrorResponseInfo::class.java).fromJson(it)?.message
                    } ?: resources.getString(R.string.appfunctionality_messagemanagement_noMessageKey))
                    updateContinue()
                }
            } catch (e: IOException) {
                view?.showError(e)
                updateContinue()
            }
        }
    }

    private fun showImages() {
        val view = view ?: return
        if (registration.frontImage.isNotEmpty()) view.showFrontImage(registration.frontImage) else view.clearFrontImage()
        if (registration.backImage.isNotEmpty()) view.showBackImage(registration.backImage) else view.clearBackImage()
    }

    private fun updateContinue() {
        view?.setContinueEnabled(InputValidator.isIbanChecksumValid(iban)
            && registration.frontImage.isNotEmpty() && registration.backImage.isNotEmpty())
    }

    override fun detachView() {
        scope.coroutineContext.cancelChildren()
        super.detachView()
    }
}
