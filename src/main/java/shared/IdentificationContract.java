package shared;

import android.content.Intent;

import ch.melrivel.issuing.walletapp.model.RelationshipToSwitzerland;
import ch.melrivel.payment.datatransfer.identification.responses.AuthenticationRelatedIdentificationSetInformation;

import java.util.List;

import o.BaseIdentificationFragment;
import o.ResidenceStepHost;

import org.joda.time.LocalDate;

/**
 * The identification pager (IdentificationActivity) and its presenter. The view is the host its
 * identification steps report to (BaseIdentificationFragment.Callback): each step's callback is
 * passed on under the pager's own name.
 */
public interface IdentificationContract {

    interface View extends BaseIdentificationFragment.Callback, ResidenceStepHost {
        void hideProgressBar();

        void showProgressBar();

        void disableSecurityDialog();

        void showIdentificationSuccess();

        void onIdentificationInformationUpdated(AuthenticationRelatedIdentificationSetInformation information);

        void onStepAction();

        void submitPersonalDetails(String firstName, String lastName, LocalDate birthDate, String nationality);

        void submitAddress(String street, String houseNumber, String postalCode, String city, String country);

        void submitRelationshipsToSwitzerland(List<RelationshipToSwitzerland> list);

        void onProceed();

        void onRelationshipValidationResult();

        void setNavigationPending(boolean value);

        boolean isNavigationPending();

        /** Goes on to the next page (the pager's own continue). */
        void onContinue();

        @Override
        default void onContinue2() {
            onStepAction();
        }

        /**
         * The personal details and address steps also save when they are left, before a date of
         * birth, a nationality or a country is chosen: the pager takes complete details, the
         * identification keeps others as they are.
         */
        @Override
        default void onSubmit(String first, String second, LocalDate localDate, String third) {
            if (localDate != null && third != null) {
                submitPersonalDetails(first, second, localDate, third);
            } else {
                getIdentificationInfo().setPersonalData(first, second, localDate, third);
            }
        }

        @Override
        default void onSubmit(String first, String second, String third, String fourth, String fifth) {
            if (fifth != null) {
                submitAddress(first, second, third, fourth, fifth);
            } else {
                getIdentificationInfo().setAddress(first, second, third, fourth, fifth);
            }
        }

        @Override
        default void setRelationships(List<RelationshipToSwitzerland> list) {
            submitRelationshipsToSwitzerland(list);
        }
    }

    interface Presenter {
        void attachView(View view);

        void onViewResumed();

        void onViewPaused();

        /** Reads the screen's extras; it decides whether only the document type is asked. */
        void handleIntent(Intent intent);

        boolean isDocumentTypeOnly();

        AuthenticationRelatedIdentificationSetInformation getIdentificationInfo();

        boolean isConfirmed();

        void onContinue();

        void onStepAction();

        void onProceed();

        void submitPersonalDetails(String firstName, String lastName, LocalDate birthDate, String nationality);

        void submitAddress(String street, String houseNumber, String postalCode, String city, String country);

        void submitRelationshipsToSwitzerland(List<RelationshipToSwitzerland> list);
    }
}
