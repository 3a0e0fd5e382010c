package common;

import ch.melrivel.payment.datatransfer.identification.responses.AuthenticationRelatedIdentificationSetInformation;

import org.joda.time.LocalDate;

/**
 * An identification step as the step fragments call it: the host's identification information,
 * saving the step's details and going on, over o.BaseIdentificationFragment's host callback.
 */
public abstract class BaseIdentificationFragment extends o.BaseIdentificationFragment {

    /**
     * Fills the step's fields from the stored identification information.
     */
    public abstract void prefillFields(AuthenticationRelatedIdentificationSetInformation information);

    protected final AuthenticationRelatedIdentificationSetInformation getIdentificationInformation() {
        return getIdentificationInfo();
    }

    protected final void savePersonalDetails(String firstName, String lastName, LocalDate dateOfBirth, String nationality) {
        submitWithDate(firstName, lastName, dateOfBirth, nationality);
    }

    protected final void saveAddress(String street, String houseNumber, String postalCode, String city, String country) {
        submit(street, houseNumber, postalCode, city, country);
    }

    protected final void saveRelationshipsToSwitzerland(java.util.List<ch.melrivel.issuing.walletapp.model.RelationshipToSwitzerland> relationships) {
        setRelationships(relationships);
    }

    protected final void goToNextStep() {
        onContinue();
    }
}
