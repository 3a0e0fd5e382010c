/*
 * Runs the SMS-code step of onboarding as a dialog that cannot be dismissed from outside. Once the
 * entered code reaches five characters, the field is locked, the keyboard is hidden and the code
 * is handed off for checking. onTokenVerified then enables continue. showError unlocks the field
 * with a message; if the dialog is not shown, it stores the message in the arguments and shows the
 * dialog, and onResume displays it. The verified flag survives recreation through the saved state,
 * and onViewStateRestored uses it to decide whether to attach the token watcher and the resend
 * link.
 */
package ch.melrivel.payment.ui.activities.onboarding.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.MelrivelTextInputEditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import o.AnalyticsService;
import o.KeyboardHelper;
import o.ResendSmsClickListener;
import o.SimpleTextWatcher;
import o.TokenDialogHost;
import o.TokenSubmitter;

import core.PhoneNumberService;

public class TokenDialogFragment extends DefaultMelrivelDialogFragment implements TokenDialogHost
{
    /**
     * Maps view ids to either a literal String or a string resource id; filled once in the static
     * block and shared by all instances.
     */
    private static Map<Integer, Object> defaultTexts = new HashMap<>();
    private String defaultPath = "/default";
    private KeyboardHelper keyboardHelper = new KeyboardHelper();

    @BindView(R.id.tokenInput)
    TextInputLayout tokenInput;
    @BindView(R.id.token)
    public MelrivelTextInputEditText token;
    /**
     * Per-dialog replacements for defaultTexts, holding the same value types; resolveText checks
     * these first.
     */
    public Map<Integer, Object> overrides;
    @BindView(R.id.noTextMessageReceived)
    TextView noTextMessageReceived;

    @Inject
    public AnalyticsService analyticsService;

    /**
     * tokenCallback decides whether a code is submitted at all; tokenSubmitter, set through
     * setService, receives the code in preference when both are set.
     */
    protected TokenSubmitter tokenCallback;
    protected TokenSubmitter tokenSubmitter;

    private TextWatcher tokenWatcher = new SimpleTextWatcher()
    {
        @Override
        public void afterTextChanged(final Editable s)
        {
            // Any edit removes an earlier error message.
            TokenDialogFragment.this.tokenInput.setErrorEnabled(false);

            // Fewer than five characters keeps continue disabled. At five or more, the code is
            // submitted at once without a button press.
            if(s.length() < 5)
            {
                TokenDialogFragment.this.continueButton.setEnabled(false);
            }
            else
            {
                // Locks the field so the code cannot be edited while it is checked; showError
                // unlocks it again.
                TokenDialogFragment.this.token.setFocusable(false);
                TokenDialogFragment.this.token.setFocusableInTouchMode(false);
                TokenDialogFragment.this.token.setEnabled(false);

                final Activity activity = TokenDialogFragment.this.getActivity();
                if(activity != null)
                {
                    TokenDialogFragment.this.keyboardHelper.hideKeyboard(activity.getCurrentFocus());
                }

                // Without a tokenCallback the dialog cancels itself instead of submitting, even
                // when a service is set.
                if(TokenDialogFragment.this.tokenCallback != null)
                {
                    if(TokenDialogFragment.this.tokenSubmitter != null)
                    {
                        TokenDialogFragment.this.tokenSubmitter.submitToken(TokenDialogFragment.this.token.getText().toString(), false);
                    }
                    else
                    {
                        TokenDialogFragment.this.tokenCallback.submitToken(TokenDialogFragment.this.token.getText().toString(), false);
                    }
                }
                else
                {
                    TokenDialogFragment.this.notifyCancel();
                }
            }
        }
    };


    public interface TokenVerifiedListener
    {
        void onTokenVerified();
    }

    /**
     * Taken in onAttach from the parent fragment or, when there is no parent, from the activity;
     * cleared in onDetach.
     */
    public TokenVerifiedListener listener;
    /**
     * True once the code is confirmed; reset by continue, cancel and prepare, and restored from
     * the saved state.
     */
    public boolean verified;

    /**
     * The host of the dialog (its parent fragment), told when the user asks for the SMS token to
     * be sent again.
     */
    public interface Callbacks
    {
        void onResendRequested();
    }

    /**
     * Assigned in onAttach only when the parent fragment implements Callbacks; it is not cleared
     * on detach.
     */
    public Callbacks onResendListener;
    private PhoneNumberService service;

    static
    {
        defaultTexts.put(R.id.holder_title, R.string.pkapp_onboardingsmscode_label_header);
        defaultTexts.put(R.id.holder_body_text, R.string.pkapp_onboardingsmscode_label_bodytext);
        defaultTexts.put(R.id.continueButton, R.string.pkapp_onboardingsmscode_button_next);
        defaultTexts.put(R.id.cancelButton, R.string.pkapp_onboardingsmscode_button_cancel);
    }

    public TokenDialogFragment()
    {
        setLayout(R.layout.dialog_onboarding_token);
    }

    @Override
    protected void notifyContinue()
    {
        this.analyticsService.trackEvent("next", this);
        if(isAdded())
        {
            // isAdded guards the bound view. Clearing the text runs the watcher with length 0,
            // which only disables continue.
            this.token.setText(null);
        }
        this.verified = false;
        super.notifyContinue();
    }

    @Override
    protected void notifyCancel()
    {
        this.analyticsService.trackEvent("cancel", this);
        if(isAdded())
        {
            this.token.setText(null);
        }
        this.verified = false;
        super.notifyCancel();
    }

    @Override
    public final String getTrackingPath()
    {
        return this.defaultPath;
    }

    /**
     * Looks in overrides first, then in defaultTexts. A String value is used as it is, and any
     * other value is cast to an Integer resource id. Returns null when neither map has the id,
     * which leaves the view's text empty.
     */
    private String resolveText(int id)
    {
        if(overrides != null && overrides.containsKey(id))
        {
            Object value = overrides.get(id);

            return (value instanceof String ? (String) value : getString((Integer) value));
        }

        if(defaultTexts.containsKey(id))
        {
            Object value = defaultTexts.get(id);

            return (value instanceof String ? (String) value : getString((Integer) value));
        }

        return null;
    }

    @Override
    protected void initializeViews()
    {
        // Back presses and outside touches do not dismiss the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        this.title.setText(resolveText(this.title.getId()));
        this.bodyText.setText(resolveText(bodyText.getId()));
        this.continueButton.setText(resolveText(continueButton.getId()));
        this.cancelButton.setText(resolveText(cancelButton.getId()));
    }

    @Override
    public void onResume()
    {
        super.onResume();

        final Bundle args = getArguments();
        // Shows a message that showError stored while the dialog was not added, then removes it so
        // it appears only once.
        if(args != null && args.containsKey("key_token_msg"))
        {
            showError(null, args.getString("key_token_msg"));
            args.remove("key_token_msg");
        }
    }

    /**
     * fragmentManager is used only when the dialog is not added. A null title falls back to the
     * default verification message.
     */
    public final void showError(final FragmentManager fragmentManager, final String title)
    {
        if(isAdded())
        {
            final String error = title != null ? title : getString(R.string.pkapp_onb_mobilenr_verifizierung_06_1_check);
            this.tokenInput.setError(error);
            this.tokenInput.setErrorEnabled(true);
            this.token.setFocusable(true);
            this.token.setFocusableInTouchMode(true);
            this.token.setEnabled(true);
            // Continue stays disabled until onTokenVerified enables it for a new code.
            disableContinueButton();
            this.token.requestFocus();
        }
        else
        {
            // Not yet shown: the message is kept for onResume. A null title stored here still ends
            // in the default message, because getString returns null and this method falls back.
            Bundle args = getArguments();

            if(args == null)
            {
                args = new Bundle();
                setArguments(args);
            }

            args.putString("key_token_msg", title);
            show(fragmentManager, TokenDialogFragment.class.getName());
        }
    }

    public final void onTokenVerified()
    {
        // Ignored while the dialog is not added, since its views may not exist.
        if(!isAdded())
        {
            return;
        }

        this.verified = true;
        enableContinueButton();
        // Drops the resend link's handler once the code is verified.
        this.noTextMessageReceived.setOnClickListener(null);
    }

    @Override
    public void onDestroyView()
    {
        // Detaches the watcher added in onViewStateRestored before the view is destroyed.
        this.token.removeTextChangedListener(this.tokenWatcher);
        super.onDestroyView();
    }

    /** The service that takes the entered token and sends a new one on request. */
    public final void setService(final PhoneNumberService service)
    {
        this.service = service;
        // The service also becomes the preferred receiver of codes in the token watcher.
        this.tokenSubmitter = service;
    }

    /** Readies the dialog for a new token: the field is cleared and the dialog is unverified. */
    public final TokenDialogFragment prepare()
    {
        if(isAdded())
        {
            this.token.setText(null);
        }
        this.verified = false;
        return this;
    }

    /** Has the dialog's service send a new SMS token. */
    public final void submit()
    {
        // Does nothing until setService has been called.
        if(this.service != null)
        {
            this.service.requestToken();
        }
    }

    public final TokenSubmitter getTokenCallback()
    {
        return this.tokenCallback;
    }

    public final void setTokenCallback(final TokenSubmitter tokenCallback)
    {
        this.tokenCallback = tokenCallback;
    }

    @Override
    public void onAttach(final Activity activity)
    {
        super.onAttach(activity);

        if(getParentFragment() instanceof Callbacks)
        {
            this.onResendListener = (Callbacks) getParentFragment();
        }
        // A parent fragment is preferred. When one exists, the activity is not consulted, even if
        // the parent does not implement TokenVerifiedListener.
        if(getParentFragment() != null)
        {
            if(getParentFragment() instanceof TokenVerifiedListener)
            {
                this.listener = (TokenVerifiedListener) getParentFragment();
            }
        }
        else if(activity instanceof TokenVerifiedListener)
        {
            this.listener = (TokenVerifiedListener) activity;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
        // Keeps the verified flag across recreation; onViewStateRestored reads it back.
        outState.putBoolean("TokenDialogFragment.isVerified", this.verified);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);

        // With no saved state, as on first creation, the dialog starts unverified.
        this.verified = savedInstanceState != null && savedInstanceState.getBoolean("TokenDialogFragment.isVerified");

        // Verified: continue is enabled and neither the watcher nor the resend handler is
        // attached. Unverified: the field takes focus and both are attached.
        if(this.verified)
        {
            if(isAdded())
            {
                this.verified = true;
                enableContinueButton();
                this.noTextMessageReceived.setOnClickListener(null);
            }
        }
        else
        {
            disableContinueButton();
            this.token.requestFocus();
            this.token.addTextChangedListener(this.tokenWatcher);
            this.noTextMessageReceived.setOnClickListener(new ResendSmsClickListener(this));
        }
    }

    @Override
    public final boolean isTrackable()
    {
        return false;
    }
}
