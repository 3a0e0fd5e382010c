/*
 * Collects the user's e-mail address for the registration. The field is prefilled from the shared
 * registration data, a text watcher keeps the continue button enabled only while the text is a
 * valid address, and onResume marks a non-empty invalid address as an error. On continue, the text
 * is written back to the registration data before the base class advances.
 */
package ch.melrivel.payment.ui.activities.onboarding.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import ch.melrivel.payment.R;

import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import o.DataValidator;
import o.EditorActionListener;
import o.FocusChangeListener;
import o.ContentLayout;
import o.OnboardingService;
import o.SimpleTextWatcher;

@ContentLayout(R.layout.fragment_security_contact_definition)
public class SecurityContactDefinitionFragment extends BaseRegistrationFragment
{
    @BindView(R.id.emailInput)
    public TextInputLayout emailInput;
    @BindView(R.id.email)
    public EditText email;
    @BindView(R.id.baseLayout)
    public RelativeLayout baseLayout;

    @Inject
    public DataValidator dataValidation;
    @Inject
    public OnboardingService onboardingService;

    /**
     * Rechecks the address after every edit, so the continue button follows the current text.
     */
    private TextWatcher emailWatcher = new SimpleTextWatcher()
    {
        @Override
        public void afterTextChanged(final Editable s)
        {
            updateContinueButton();
        }
    };


    @Override
    public void onResume()
    {
        super.onResume();

        // getText() is checked for null before toString(), so a missing Editable counts as no
        // address instead of throwing.
        String emailAddress = this.email.getText() == null ? null : this.email.getText().toString();
        // An empty field is not flagged as an error, only a non-empty invalid address
        boolean emailError = false;

        if(emailAddress != null && !emailAddress.isEmpty())
        {
            emailError = !DataValidator.isValidEmail(emailAddress);
        }

        // Runs on every resume, so an invalid address typed before leaving is flagged again when
        // the user comes back.
        this.emailInput.setErrorEnabled(emailError);
    }

    @Override
    public void initializeViews()
    {
        this.emailInput.setErrorEnabled(false);
        this.title.setText(getString(R.string.pkapp_onboardingstepseven_label_header));
        this.bodyText.setText(getString(R.string.pkapp_onboardingstepseven_label_bodytext));

        if(this.onboardingService.getRegistrationData().hasEmail())
        {
            this.email.setText(this.onboardingService.getRegistrationData().getEmail());
        }

        // Called here so the button state matches a prefilled or empty field before any edit
        // happens.
        updateContinueButton();
    }

    @Override
    public void notifyContinue()
    {
        // Stores the field text unchanged in the shared registration data before advancing, so
        // later steps read it from there.
        this.onboardingService.getRegistrationData().setEmail(this.email.getText().toString());
        super.notifyContinue();
    }

    @Override
    public void setListeners()
    {
        super.setListeners();
        this.email.addTextChangedListener(this.emailWatcher);
        this.email.setOnFocusChangeListener(new FocusChangeListener(this));
        this.email.setOnEditorActionListener(new EditorActionListener(this));
    }

    @Override
    public void removeListeners()
    {
        super.removeListeners();
        this.email.removeTextChangedListener(this.emailWatcher);
        this.email.setOnFocusChangeListener(null);
    }

    @Override
    public final String getTrackingPath()
    {
        return "/onboarding/emailAddress";
    }

    @Override
    public final boolean isTrackable()
    {
        return true;
    }

    /**
     * A valid address enables continue and clears any error shown. An invalid one only disables
     * the button and leaves the error state as it was, so typing alone raises no error here.
     */
    protected final void updateContinueButton()
    {
        if(DataValidator.isValidEmail(this.email.getText().toString()))
        {
            this.continueButtons.setPrimaryButtonEnabled();
            this.emailInput.setErrorEnabled(false);
        }
        else
        {
            this.continueButtons.setPrimaryButtonDisabled();
        }
    }
}
