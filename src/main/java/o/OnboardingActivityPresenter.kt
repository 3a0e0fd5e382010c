package o

import ch.melrivel.issuing.walletapp.model.RelationshipToSwitzerland
import ch.melrivel.payment.datatransfer.identification.responses.AuthenticationRelatedIdentificationSetInformation
import org.joda.time.LocalDate

/**
 * The onboarding pager's presenter: it keeps the identification details the steps enter, shows the
 * link-to-Switzerland step only for an address abroad, moves on when a step asks for it, and ends
 * onboarding when the pager continues past its last page.
 */
class OnboardingActivityPresenter : OnboardingContract.OnboardingPresenter {
    private var view: OnboardingContract.OnboardingView? = null
    private val identification = AuthenticationRelatedIdentificationSetInformation()

    override fun attach(view: OnboardingContract.OnboardingView) {
        this.view = view
    }

    override fun onResume() = Unit

    override fun onPause() = Unit

    override fun onPageChanged() {
        view?.resetPendingFlag()
    }

    override fun onNewSession() {
        view?.onOnboardingFinished()
    }

    override fun onUserDataUpdated(firstName: String?, lastName: String?, dateOfBirth: LocalDate?, nationality: String?) {
        identification.setPersonalData(firstName, lastName, dateOfBirth, nationality)
    }

    override fun onUserDataUpdated(street: String?, houseNumber: String?, zipCode: String?, city: String?, country: String?) {
        identification.setAddress(street, houseNumber, zipCode, city, country)
    }

    override fun onRelationshipsLoaded(relationships: List<RelationshipToSwitzerland>) {
        identification.relationshipsToSwitzerland = relationships
        view?.updateResidenceScreen(identification)
    }

    override fun getIdentificationInformation(): AuthenticationRelatedIdentificationSetInformation = identification

    override fun hasPendingIdentification() = false

    override fun onIdentificationRequested() {
        view?.onContinue()
    }
}
