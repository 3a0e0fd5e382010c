package o;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse;

import java.util.UUID;

import common.BaseContract;

/**
 * The LSV light registration (LsvLightRegistrationActivity): the presenter leads the user through
 * the personal details, the bank card form and the conditions, and ends on the result screen.
 */
public interface LsvLightRegistrationContract {

    interface View {
        void showPersonalDetails();

        void showCardForm();

        void showConditions();

        /** The bank verification result; screenName is the analytics name of that screen. */
        void showResult(String screenName);

        void showTitle(String title);
    }

    interface Presenter {
        /** savedInstanceState lets the presenter restore the step it was on. */
        void attach(View view, Bundle savedInstanceState);

        void detach();
    }

    /**
     * The personal details step (LsvLightRegistrationPersonalDetailsFragment): the customer's name,
     * birthday, address and e-mail, sent with the registration. The fragment is its lifecycle owner.
     */
    interface LsvLightRegistrationView extends LifecycleOwner {
        String getFirstName();

        void setFirstName(String firstName);

        String getLastName();

        void setLastName(String lastName);

        String getDateOfBirth();

        void setDateOfBirth(String dateOfBirth);

        String getStreet();

        void setStreet(String street);

        String getStreetNumber();

        void setStreetNumber(String streetNumber);

        String getPostalCode();

        void setPostalCode(String postalCode);

        String getCity();

        void setCity(String city);

        String getEmail();

        void setEmail(String email);

        void setPersonalDetailsAutofill(boolean enabled);

        void startIdentification();

        /** Asks the user to confirm the details before the registration goes on. */
        void showConfirmationDialog();

        void loadBanner(UUID assetId);

        void setNextEnabled(boolean enabled);

        void setEmailError(boolean set);

        void showError(Throwable e);

        /** Opens the identification with the details typed, for a customer not identified yet. */
        void onCustomerLoaded(PrivateCustomerResponse customerResponse);
    }

    interface LsvLightRegistrationPresenter extends BaseContract.BasePresenter {
        void attachView(LsvLightRegistrationView view);

        String getTitle();

        void onFieldChanged();

        void onNextClicked();

        void onDialogConfirmed();

        /** The identification screen has returned. */
        void onIdentificationResult();

        void onPersonalDetailsFocusChanged(boolean hasFocus);

        void onEmailFocusChanged(boolean hasFocus);
    }

    /**
     * The bank card step (LsvLightRegistrationCardFormFragment): the IBAN of the account and photos
     * of the front and back of its bank card.
     */
    interface CardFormView extends LifecycleOwner {
        void showBankBanner(UUID logoUuid);

        void showFrontImage(byte[] image);

        void clearFrontImage();

        void showBackImage(byte[] image);

        void clearBackImage();

        void setContinueEnabled(boolean enabled);

        /** The IBAN's error under the field; null clears it. */
        void showIbanError(String message);

        void showError(Throwable e);
    }

    interface CardFormPresenter extends BaseContract.BasePresenter {
        void attachView(CardFormView view);

        void onIbanChanged(String iban);

        void onFrontImage(byte[] bytes);

        void onBackImage(byte[] bytes);

        void onFrontCleared();

        void onBackCleared();

        void onContinueClicked();
    }
}
