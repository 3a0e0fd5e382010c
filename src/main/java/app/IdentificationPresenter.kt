package app

import android.content.Intent
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.issuing.walletapp.model.RelationshipToSwitzerland
import ch.melrivel.payment.datatransfer.identification.responses.AuthenticationRelatedIdentificationSetInformation
import org.joda.time.LocalDate
import shared.IdentificationContract

/**
 * The identification pager's presenter: it asks only for the document type when the screen is
 * opened for one ("oneScreen", with the customer's data already known), keeps the details the steps
 * enter, shows the link-to-Switzerland step only for an address abroad, moves on when a step asks
 * for it, and shows the success screen once the pager continues past its last page. The
 * identification set is not sent to the issuer.
 */
class IdentificationPresenter : IdentificationContract.Presenter {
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
        view?.showIdentificationSuccess()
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
