package o

import ch.melrivel.payment.datatransfer.identification.responses.AuthenticationRelatedIdentificationSetInformation

/** A pager (onboarding or identification) that shows the link-to-Switzerland residence step only where needed. */
interface ResidenceStepHost {
    fun addRelationshipToSwitzerlandResidenceScreen()

    fun removeRelationshipToSwitzerlandResidenceScreen()

    /** A residence in Switzerland needs no other link to it. */
    fun updateResidenceScreen(identification: AuthenticationRelatedIdentificationSetInformation) {
        if (identification.hasResidenceRelationship()) {
            removeRelationshipToSwitzerlandResidenceScreen()
        } else {
            addRelationshipToSwitzerlandResidenceScreen()
        }
    }
}
