/*
 * Profile editing screen driven by a presenter. The presenter fills the personal details form, the
 * address form and the email and phone fields through the setters, and reads edits back through
 * the getters. Text watchers and focus, editor-action and touch listeners installed by
 * setListeners and setDropdownTouchListeners report user changes. A phone number change runs
 * through a child TokenVerificationFragment and a TokenDialogFragment beneath it, with this
 * fragment registered as their listener. Cancelling, aborting or returning from identification
 * ends the screen through the hosting activity's OnContinueListener.
 */
package ch.melrivel.payment.ui.activities.settings.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse;
import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment;
import ch.melrivel.payment.ui.activities.identification.IdentificationActivity;
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenDialogFragment;
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenResendDialogFragment;
import ch.melrivel.payment.ui.activities.settings.TokenVerificationFragment;
import ch.melrivel.payment.ui.components.forms.AddressFieldType;
import ch.melrivel.payment.ui.components.forms.AddressForm;
import ch.melrivel.payment.ui.components.forms.PersonalDetailsFieldType;
import ch.melrivel.payment.ui.components.forms.PersonalDetailsForm;
import ch.melrivel.payment.ui.components.listeners.OnBackPressHandleListener;
import ch.melrivel.payment.ui.components.listeners.OnContinueListener;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import shared.EditTextUtils;
import o.ContentLayout;
import shared.IdentificationHelper;
import shared.ProfileHost;
import shared.SettingsProfileCancelAction;
import shared.SettingsProfileConfirmAction;
import shared.SettingsProfileContract;
import o.PresenterTouchListener;
import shared.SettingsProfileFieldFocusListener;

import org.joda.time.LocalDate;

import common.KeyboardHelper;

import o.AppLog;
import kotlin.jvm.internal.Intrinsics;
import o.SettingsProfileEditorActionListener;
import o.SettingsProfileFocusListener;
import o.SettingsProfileRunnable;

@ContentLayout(layoutRes = R.layout.fragment_settings_profile)
public class SettingsProfileFragment extends AsyncContentLoaderFragment<SettingsProfileContract.Presenter>
    implements SettingsProfileContract.ProfileView,
      TokenResendDialogFragment.ResendListener, OnContinueListener, OnBackPressHandleListener {
  @Inject public KeyboardHelper keyboardHelper;
  @Inject public IdentificationHelper identificationHelper;
  
  @BindView(R.id.personalDetails) PersonalDetailsForm personalDetails;
  @BindView(R.id.address) AddressForm address;
  @BindView(R.id.change_layout) LinearLayout changeLayout;
  @BindView(R.id.emailInput) TextInputLayout emailInput;
  @BindView(R.id.phoneNumberInput) public TextInputLayout phoneNumberInput;

  /**
   * Created on the first showTokenVerification and reused after that; onResume adds it back
   * whenever an instance exists that is not added.
   */
  private TokenVerificationFragment tokenVerificationFragment;
  /**
   * Set in onAttach only when the attached context implements OnContinueListener. While it is
   * null, close, the abort dialog's action and the identification result end nothing.
   */
  private OnContinueListener listener;

  /**
   * A single instance shared by the first name, last name and address fields through
   * setFieldFocusListeners.
   */
  private final View.OnFocusChangeListener focusListener = new SettingsProfileFieldFocusListener(this);
  /**
   * Shared by the nationality and country dropdowns and installed by setDropdownTouchListeners.
   */
  private final View.OnTouchListener touchListener = new PresenterTouchListener(this);

  @Override
  public void onResume() {
    super.onResume();

    // The isAdded check keeps the fragment from being added twice. A plain commit is enough here
    // because nothing below needs the fragment attached at once.
    if(tokenVerificationFragment != null && !tokenVerificationFragment.isAdded()) {
      getChildFragmentManager()
        .beginTransaction()
        .add(R.id.fragmentContainer, tokenVerificationFragment, TokenVerificationFragment.class.getName())
        .commit();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    if (context instanceof OnContinueListener) {
      listener = (OnContinueListener) getActivity();
    }
  }

  @Override
  public void onDestroyView() {
    // Skipped when there is no content container view. Otherwise the focus listeners, which hold
    // this fragment, are detached from the fields before the view is torn down.
    if (getContentContainerView() != null) {
      phoneNumberInput.getEditText().setOnFocusChangeListener(null);
      personalDetails.getDateOfBirthField().getEditText().setOnFocusChangeListener(null);
      setFieldFocusListeners((View.OnFocusChangeListener) null);
    }
    super.onDestroyView();
  }

  @Override
  public final PersonalDetailsForm getPersonalDetailsForm() {
    return personalDetails;
  }

  @Override
  public final AddressForm getAddressForm() {
    return address;
  }

  @Override
  public final void setPhoneNumber(String phoneNumber) {
    // Like the other setters, this returns early when the fragment is not added, so a presenter
    // call after detach changes nothing. Afterwards focus moves to changeLayout, away from the
    // phone field.
    if(!isAdded()) return;

    phoneNumberInput.getEditText().setText(phoneNumber);
    changeLayout.requestFocus();
  }

  @Override
  public final String getPhoneNumber() {
    return phoneNumberInput.getEditText().getText().toString();
  }

  @Override
  public final void setEmail(String email) {
    if(!isAdded()) return;

    emailInput.getEditText().setText(email);
  }

  @Override
  public final String getEmail() {
    return emailInput.getEditText().getText().toString();
  }

  @Override
  public final void setFirstName(String firstName) {
    if(!isAdded()) return;

    personalDetails.setFirstName(firstName);
  }

  @Override
  public final String getFirstName() {
    return personalDetails.getFirstName();
  }

  @Override
  public final void setLastName(String lastName) {
    if(!isAdded()) return;

    personalDetails.setLastName(lastName);
  }

  @Override
  public final String getLastName() {
    return personalDetails.getLastName();
  }

  @Override
  public final void setDateOfBirth(LocalDate dateOfBirth) {
    if(!isAdded()) return;

    personalDetails.setDateOfBirth(dateOfBirth);
  }

  @Override
  public final LocalDate getDateOfBirth() {
    return personalDetails.getBackEndDateOfBirth();
  }

  @Override
  public final void setStreet(String street) {
    if(!isAdded()) return;

    address.setStreet(street);
  }

  @Override
  public final String getStreet() {
    return address.getStreet();
  }

  @Override
  public final void setHouseNumber(String houseNumber) {
    if(!isAdded()) return;

    address.setHouseNumber(houseNumber);
  }

  @Override
  public final String getHouseNumber() {
    return address.getHouseNumber();
  }

  @Override
  public final void setCity(String city) {
    if(!isAdded()) return;

    address.setCity(city);
  }

  @Override
  public final String getCity() {
    return address.getCity();
  }

  @Override
  public final void setPostalCode(String postalCode) {
    if(!isAdded()) return;

    address.setPostalCode(postalCode);
  }

  @Override
  public final String getPostalCode() {
    return address.getPostalCode();
  }

  @Override
  public final void setCountry(String country) {
    if(!isAdded()) return;

    address.setCountry(country);
  }

  @Override
  public final String getCountryCode() {
    return address.getCountryCode();
  }

  @Override
  public final void setNationality(String nationality) {
    if(!isAdded()) return;

    personalDetails.setNationality(nationality);
  }

  @Override
  public final String getNationalityCountryCode() {
    return personalDetails.getNationalityCountryCode();
  }

  @Override
  public final void showEmailError(boolean showError) {
    if(!isAdded()) return;

    // setError with a message turns the error display on; passing false turns it off, which also
    // removes the message.
    if(showError) {
      emailInput.setError(getString(R.string.pkapp_personalien_input_alert3_1));
    } else {
      emailInput.setErrorEnabled(false);
    }
  }

  @Override
  public final void setAutofillEnabled(boolean enabled) {
    ViewGroup viewGroup = personalDetails;
    Intrinsics.checkNotNullParameter(viewGroup, "");
    Intrinsics.checkNotNullParameter(viewGroup, "");

    // On API 26 and later, disabling autofill marks the form NO_EXCLUDE_DESCENDANTS, which hides
    // it and all its fields from the autofill service; enabling restores AUTO. Below API 26 there
    // is no autofill, so nothing changes.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      viewGroup.setImportantForAutofill(!enabled ? View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS : View.IMPORTANT_FOR_AUTOFILL_AUTO);
    }

    viewGroup = address;
    Intrinsics.checkNotNullParameter(viewGroup, "");
    Intrinsics.checkNotNullParameter(viewGroup, "");

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Applies the same mapping to the address form, with the condition written the other way
      // round.
      viewGroup.setImportantForAutofill(enabled ? View.IMPORTANT_FOR_AUTOFILL_AUTO : View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
  }

  @Override
  public final void setDropdownTouchListeners() {
    personalDetails.setOnNationalityTouchListener(touchListener);
    address.setOnCountryTouchListener(touchListener);
  }

  @Override
  public final void showDropdownIcons(boolean show) {
    personalDetails.showNationalityDropdownIcon(show);
    address.showCountryDropdownIcon(show);
  }

  @Override
  public final void setPhoneNumberValid(boolean valid) {
    if(!isAdded() || phoneNumberInput == null) return;

    // The suffix and the error are exclusive: a valid number shows only the suffix text, an
    // invalid one only the error text.
    if(valid) {
      phoneNumberInput.setSuffixText(getString(R.string.pkapp_personalien_field1_16));
      phoneNumberInput.setErrorEnabled(false);
    } else {
      phoneNumberInput.setSuffixText(null);
      phoneNumberInput.setError(getString(R.string.pkapp_personalien_field1_16b));
    }
  }

  @Override
  public final void notifyHost() {
    // The host learns of the change only if the context implements ProfileHost.Callback; otherwise
    // nothing is reported.
    if (getContext() instanceof ProfileHost.Callback) {
      ((ProfileHost.Callback) getContext()).onProfileChanged();
    }
  }

  @Override
  public final void focusPhoneNumber() {
    EditTextUtils.focus(phoneNumberInput.getEditText());
  }

  @Override
  public final void showAbortDialog() {
    // The first action passed is null. The second passes the cancel on to the host when a listener
    // is set.
    dialogHelperLazy.get().showDialog(getContext(), getResources().getString(R.string.pkapp_Notifications_inapp_systemalert_02_75),
        getResources().getString(R.string.pkapp_Notifications_inapp_systemalert_02_76),
        getResources().getString(R.string.pkapp_Notifications_inapp_systemalert_02_77),
        getResources().getString(R.string.pkapp_Notifications_inapp_systemalert_02_78), null, () -> {
          if (listener != null) {
            listener.onCancel();
          }
        });
  }

  @Override
  public final void showConfirmationDialog() {
    // Confirm and cancel each get their own action object that holds this fragment.
    dialogHelperLazy.get().showDialog(getContext(),
        getString(R.string.pkapp_Aufladen_via_Bankueberweisung_04_1),
        getString(R.string.pkapp_Aufladen_via_Bankueberweisung_04_2),
        getString(R.string.pkapp_Aufladen_via_Bankueberweisung_04_3),
        getString(R.string.pkapp_Aufladen_via_Bankueberweisung_04_4),
        new SettingsProfileConfirmAction(this),
        new SettingsProfileCancelAction(this));
  }

  @Override
  public final void showIdentification(PrivateCustomerResponse privateCustomerData) {
    // Null customer data is only logged, so no activity starts and no result comes back to
    // onActivityResult.
    if (privateCustomerData == null) {
      AppLog.info("UI", "PrivateCustomer is null, not showing identification screen.");
      return;
    }
    Intent intent = new Intent(getContext(), IdentificationActivity.class);
    intent.putExtra("oneScreen", true);
    intent.putExtra("privateCustomerData", privateCustomerData);
    // Request code 10 is the one onActivityResult checks. Any result for it, including a
    // cancellation, ends the screen when a listener is set.
    startActivityForResult(intent, 10);
    // Called right after the activity is started so that the slide-in animation applies to that
    // transition.
    getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
  }

  @Override
  public final void showTokenVerification(String phoneNumber, String countryCode) {
    if (!isAdded()) return;

    // Keys are view ids and values are string resource ids; the map is handed to the token dialog
    // as its overrides.
    Map<Integer, Object> extras = new HashMap<>();
    extras.put(R.id.holder_body_text, R.string.pkapp_mut_num_07_1);
    extras.put(R.id.holder_title, R.string.pkapp_onb_mobilenr_verifizierung_01_1_Header);

    // An existing instance is reused, so a second verification only replaces its number, country
    // code and listeners.
    if (tokenVerificationFragment == null) {
      tokenVerificationFragment = (TokenVerificationFragment) Fragment.instantiate(getContext(), TokenVerificationFragment.TAG);
    }
    tokenVerificationFragment.countryCode = countryCode;
    tokenVerificationFragment.phoneNumber = phoneNumber;
    tokenVerificationFragment.resendListener = this;
    tokenVerificationFragment.continueListener = this;

    // commitNow adds the fragment synchronously, so it is attached before its child fragment
    // manager is searched for the dialog below.
    if(!tokenVerificationFragment.isAdded()) {
      getChildFragmentManager()
          .beginTransaction()
          .add(R.id.fragmentContainer, tokenVerificationFragment, TokenVerificationFragment.class.getName())
          .commitNow();
    }

    // findOrCreate may return a dialog that is already showing. In that case its token input is
    // cleared and the verified flag reset for the new verification.
    TokenDialogFragment dialogFragment = tokenVerificationFragment
        .tokenDialogHelper.findTokenDialog(tokenVerificationFragment.getChildFragmentManager());
    dialogFragment.overrides = extras;
    if (dialogFragment.isAdded()) {
      dialogFragment.token.setText(null);
    }
    dialogFragment.verified = false;
    dialogFragment.setOnContinueListener(this);
    dialogFragment.setService(tokenVerificationFragment.issuerPhoneNumberChangeService);
    // The typed code goes to the issuer service; without a callback the dialog would cancel itself.
    dialogFragment.setTokenCallback(tokenVerificationFragment.issuerPhoneNumberChangeService);

    showContent();

    // The dialog is shown only when it is not already added, so a repeat call reuses the visible
    // dialog instead of showing a second one.
    if(!dialogFragment.isAdded()) {
      dialogFragment.show(tokenVerificationFragment.getChildFragmentManager(), TokenDialogFragment.class.getName());
    }
  }

  @Override
  public final void openIdentification() {
    // Moves focus off the input fields before the identification flow starts.
    changeLayout.requestFocus();
    identificationHelper.start(getContext(), null);
  }

  @Override public void onContinue() {

  }

  /**
   * This fragment is the continue listener of the verification fragment and of its token dialog,
   * so their cancellation arrives here.
   */
  @Override public void onCancel() {
    // If no verification was ever started there is no service to notify, and only the delayed
    // runnable is posted.
    if(tokenVerificationFragment != null) {
      tokenVerificationFragment.issuerPhoneNumberChangeService.submitToken("00000", Boolean.TRUE);
    }
    if (changeLayout != null) {
      // SettingsProfileRunnable runs 150 ms later. It is skipped when changeLayout is
      // already unbound.
      changeLayout.postDelayed(new SettingsProfileRunnable(this), 150L);
    }
  }

  /**
   * Resend callback from TokenResendDialogFragment.ResendListener; it hands the number to the
   * presenter's resendToken.
   */
  public final void onResendToken(String phoneNumber) {
    presenter.resendToken(phoneNumber);
  }

  /**
   * Covers only first name, last name, street, house number, postal code and city. setListeners
   * passes focusListener here, and onDestroyView passes null to detach.
   */
  private void setFieldFocusListeners(View.OnFocusChangeListener listener) {
    personalDetails.setFieldOnFocusChangeListener(listener, PersonalDetailsFieldType.FIRST_NAME);
    personalDetails.setFieldOnFocusChangeListener(listener, PersonalDetailsFieldType.LAST_NAME);

    address.setOnFieldFocusChangeListener(listener, AddressFieldType.STREET);
    address.setOnFieldFocusChangeListener(listener, AddressFieldType.HOUSE_NUMBER);
    address.setOnFieldFocusChangeListener(listener, AddressFieldType.POSTAL_CODE);
    address.setOnFieldFocusChangeListener(listener, AddressFieldType.CITY);
  }

  @Override
  public final void setListenersAfterContentLoaded() {
    address.setListenersAfterContentLoaded();
  }

  @Override
  public final void close() {
    // Ends the screen only through the host listener; with none set, close does nothing.
    if (listener != null) {
      listener.onCancel();
    }
  }

  @Override
  public final void setListeners() {
    // Text watchers are added rather than replaced, so each extra call on the same view forwards
    // every edit to the presenter once more.
    setFieldFocusListeners(focusListener);

    phoneNumberInput.getEditText().addTextChangedListener(new PhoneNumberTextWatcher(this));
    phoneNumberInput.getEditText().setOnFocusChangeListener(new SettingsProfileFocusListener(this));
    phoneNumberInput.getEditText().setOnEditorActionListener(new SettingsProfileEditorActionListener(this));

    emailInput.getEditText().addTextChangedListener(new EmailTextWatcher(this));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Other request codes only reach the base implementation.
    if (requestCode == 10 && listener != null) {
      listener.onCancel();
    }
  }

  /**
   * The presenter decides; true means the back press was consumed here.
   */
  @Override public boolean isBackPressHandled() {
    return presenter.onBackPressed();
  }
}
