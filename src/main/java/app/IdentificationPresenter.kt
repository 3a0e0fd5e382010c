package app

import android.content.Intent
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.issuing.walletapp.model.RelationshipToSwitzerland
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.IdentificationDocTypeInfo
import ch.melrivel.issuing.walletapp.retrofit.model.IdentificationDocumentInformationInfo
import ch.melrivel.issuing.walletapp.retrofit.model.RelationshipToSwitzerlandInfo
import ch.melrivel.issuing.walletapp.retrofit.model.SaveIdentificationSetRequestInfo
import ch.melrivel.payment.datatransfer.identification.responses.AuthenticationRelatedIdentificationSetInformation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import o.AppLogger
import org.joda.time.LocalDate
import retrofit2.HttpException
import shared.IdentificationContract

/**
 * The identification pager's presenter: it asks only for the document type when the screen is
 * opened for one ("oneScreen", with the customer's data already known), keeps the details the steps
 * enter, shows the link-to-Switzerland step only for an address abroad, moves on when a step asks
 * for it, and sends the identification set to the issuer once the pager continues past its last
 * page; the issuer's answer opens the success screen (a failure is logged and the page stays).
 */
class IdentificationPresenter(private val service: SmartphoneNetworkService) : IdentificationContract.Presenter {
    private var view: IdentificationContract.View? = null
    private val identification = AuthenticationRelatedIdentificationSetInformation()
    private var documentTypeOnly = false

    override fun attachView(view: IdentificationContract.View) {
        this.view = view
    }

    override fun handleIntent(intent: Intent) {
        documentTypeOnly = intent.getBooleanExtra("oneScreen", false)
        (intent.getSerializableExtra("privateCustomerData") as? PrivateCustomerResponse)?.let {
            identification.applyCustomerResponse(it)
        }
    }

    override fun isDocumentTypeOnly() = documentTypeOnly

    override fun onViewResumed() {
        view?.onIdentificationInformationUpdated(identification)
    }

    override fun onViewPaused() = Unit

    override fun getIdentificationInfo(): AuthenticationRelatedIdentificationSetInformation = identification

    override fun isConfirmed() = false

    override fun onContinue() = Unit

    override fun onStepAction() {
        view?.onContinue()
    }

    override fun onProceed() {
        MainScope().launch {
            runCatching { service.saveIdentificationSet(request()).let { if (!it.isSuccessful) throw HttpException(it) } }
                .onSuccess { view?.showIdentificationSuccess() }
                .onFailure { AppLogger.error("business", it, "Sending the identification set failed.") }
        }
    }

    private fun request() = with(identification) {
        SaveIdentificationSetRequestInfo(
            java.time.LocalDate.of(birthday.year, birthday.monthOfYear, birthday.dayOfMonth), city.orEmpty(), countryCode.orEmpty(),
            firstName.orEmpty(), houseNr.orEmpty(),
            identificationDocuments.orEmpty().map { IdentificationDocumentInformationInfo(it.page, IdentificationDocTypeInfo.valueOf(it.type.name), it.documentUuid) },
            lastName.orEmpty(), nationality.orEmpty(), poCode.orEmpty(), street.orEmpty(),
            relationshipsToSwitzerland = relationshipsToSwitzerland?.map { RelationshipToSwitzerlandInfo.valueOf(it.name) }?.toSet(),
        )
    }

    override fun submitPersonalDetails(firstName: String?, lastName: String?, birthDate: LocalDate?, nationality: String?) {
        identification.setPersonalData(firstName, lastName, birthDate, nationality)
    }

    override fun submitAddress(street: String?, houseNumber: String?, postalCode: String?, city: String?, country: String?) {
        identification.setAddress(street, houseNumber, postalCode, city, country)
    }

    override fun submitRelationshipsToSwitzerland(list: List<RelationshipToSwitzerland>) {
        identification.relationshipsToSwitzerland = list
        view?.updateResidenceScreen(identification)
    }
}
