/*
 * Personal details step of the identification flow, following the same pattern as the address
 * step. It shows a PersonalDetailsForm and prefills it from the stored identification data. The
 * injected presenter drives the form and reports validity back to this fragment, which enables or
 * disables the primary continue button. The details are saved on continue and on pause, and the
 * secondary button gets its own click listener.
 */
package ch.melrivel.payment.ui.activities.identification.fragments;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.datatransfer.identification.responses.AuthenticationRelatedIdentificationSetInformation;
import ch.melrivel.payment.ui.components.forms.PersonalDetailsForm;

import javax.inject.Inject;

import common.AppLogger;
import common.BaseIdentificationFragment;
import common.EncryptedPreferencesManager;
import common.FormValidationListener;
import o.ContentLayout;
import o.OnboardingService;
import common.PersonalDetailsFormContract;
import common.SecondaryButtonClickListener;

@ContentLayout(value = R.layout.fragment_identification_personal_details)
public class IdentificationPersonalDetailsFragment extends BaseIdentificationFragment implements FormValidationListener {
    @BindView(R.id.personalDetails)
    public PersonalDetailsForm personalDetails;
    @Inject
    public EncryptedPreferencesManager encryptedPreferencesManager;
    @Inject
    public OnboardingService onboardingService;
    @Inject
    public PersonalDetailsFormContract.Presenter personalDetailsFormPresenter;

   @Override
   public final void prefillFields(AuthenticationRelatedIdentificationSetInformation information) {
      // Prefilling needs both data and an attached fragment; otherwise only a log line is written
      // and the fields stay as they are.
      if(information != null && this.isAdded()) {
         this.personalDetails.setFirstName(information.firstName);
         this.personalDetails.setLastName(information.lastName);
         // The birthday is passed as stored, while saving reads it back through
         // getBackEndDateOfBirth.
         this.personalDetails.setDateOfBirth(information.birthday);
         this.personalDetails.setNationality(information.nationality);
      } else {
         AppLogger.log("UI", "UI component is not initialised");
      }
   }

   @Override
   public void initializeViews() {
      this.personalDetails.initialize();
      // The presenter is attached to the form before start, so the form is linked when the
      // presenter begins.
      this.personalDetails.setPresenter(this.personalDetailsFormPresenter);
      this.personalDetailsFormPresenter.start();
      this.title.setText(this.getString(R.string.pkapp_onboardingsteptwo_label_header));
      this.bodyText.setText(this.getString(R.string.pkapp_onboardingsteptwo_label_bodytext));
      this.prefillFields(this.getIdentificationInformation());
      // The button state is set after prefilling, so stored complete data opens with continue
      // enabled.
      if(this.personalDetailsFormPresenter.isValid()) {
         this.continueButtons.setPrimaryButtonEnabled();
      } else {
         this.continueButtons.setPrimaryButtonDisabled();
      }

   }

   @Override
   public void notifyContinue() {
      // The date of birth is saved in the back-end format and the nationality as a country code,
      // not as the text shown in the form.
      this.savePersonalDetails(this.personalDetails.getFirstName(), this.personalDetails.getLastName(), this.personalDetails.getBackEndDateOfBirth(), this.personalDetails.getNationalityCountryCode());
      this.goToNextStep();
   }

   @Override
   public void setListeners() {
      super.setListeners();
      // The secondary button's handler is set here and is not removed in removeListeners.
      this.continueButtons.getBtnSecondary().setOnClickListener(new SecondaryButtonClickListener(this));
      this.personalDetailsFormPresenter.setListener(this);
   }

   @Override
   public void removeListeners() {
      super.removeListeners();
      this.personalDetailsFormPresenter.setListener((FormValidationListener)null);
   }

   @Override
   public void onPause() {
      // Saving before super.onPause keeps unconfirmed edits when the screen is left.
      this.savePersonalDetails(this.personalDetails.getFirstName(), this.personalDetails.getLastName(), this.personalDetails.getBackEndDateOfBirth(), this.personalDetails.getNationalityCountryCode());
      super.onPause();
   }

   @Override
   public final void onFormValidityChanged() {
      // Same rule as in initializeViews: the primary button is enabled only while the presenter
      // reports valid input.
      if(this.personalDetailsFormPresenter.isValid()) {
         this.continueButtons.setPrimaryButtonEnabled();
      } else {
         this.continueButtons.setPrimaryButtonDisabled();
      }

   }
}
