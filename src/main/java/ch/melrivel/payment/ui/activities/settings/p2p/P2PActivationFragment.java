/*
 * Runs the phone-token check that gates peer-to-peer activation inside a hosting settings screen.
 * On attach it creates a TokenVerificationFragment child, which onCreateView adds to the layout's
 * container. showTokenDialog then primes that child and its token dialog with the stored phone
 * number and this fragment as listener, and asks the child's pairing service for a token. When the
 * dialog reports continue, onContinue dismisses it and either completes or requests activation
 * through P2PService. The choice depends on the settings and activationRequired flag set by the
 * host.
 */
package ch.melrivel.payment.ui.activities.settings.p2p;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenDialogFragment;
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenResendDialogFragment;
import ch.melrivel.payment.ui.activities.settings.TokenVerificationFragment;
import ch.melrivel.payment.ui.components.listeners.OnContinueListener;
import ch.melrivel.payment.ui.fragments.BaseFragment;
import ch.melrivel.scheme.sdk.model.P2PSettingsResponse;

import dagger.Lazy;

import javax.inject.Inject;

import common.DialogHelper;
import common.EncryptedPreferencesManager;
import common.Navigator;
import common.P2PService;
import common.ProgressDialogFragment;
import o.SettingKey;
import common.ToolbarHost;

public class P2PActivationFragment extends BaseFragment implements OnContinueListener, TokenResendDialogFragment.ResendListener {

    /**
     * Holds the class's own name, which lets Fragment.instantiate create this fragment by
     * reflection from the tag.
     */
    public static final String TAG = P2PActivationFragment.class.getName();
    public Navigator navigator;
    @Inject
    public P2PService p2PService;
    @Inject
    public EncryptedPreferencesManager encryptedPreferencesManager;
    @Inject
    public Lazy<DialogHelper> dialogHelperLazy;

    public boolean activationRequired;
    public P2PSettingsResponse settings;
    public boolean isLoading;
    public ProgressDialogFragment progressDialog;

    private TokenVerificationFragment tokenVerificationFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A fresh child is created on every attach. Fragment.instantiate reads its second argument
        // as a class name, so TokenVerificationFragment.TAG must name that class.
        tokenVerificationFragment = (TokenVerificationFragment) Fragment.instantiate(getContext(), TokenVerificationFragment.TAG);
    }

    public final void showTokenDialog() {
        // Starts from the stored phone number, or from the key's default value when none is saved.
        String savedToken = encryptedPreferencesManager.preferences.getString(SettingKey.Keys.PHONE_NUMBER.key, (String) SettingKey.Keys.PHONE_NUMBER.defaultValue);
        tokenVerificationFragment.savedState = savedToken;
        tokenVerificationFragment.phoneNumber = savedToken;
        tokenVerificationFragment.resendListener = this;
        tokenVerificationFragment.continueListener = this;

        TokenDialogFragment tokenDialog = tokenVerificationFragment.tokenDialogHelper.getTokenDialog(tokenVerificationFragment.getChildFragmentManager());
        if (tokenDialog.isAdded()) {
            // Text is cleared only when the dialog is already added; verified is reset either way.
            tokenDialog.token.setText(null);
        }
        tokenDialog.verified = false;
        tokenDialog.setOnContinueListener(this);
        tokenDialog.setTokenCallback(tokenVerificationFragment.devicePairingService);

        if (getContext() instanceof ToolbarHost.ToolbarListener) {
            ((ToolbarHost.ToolbarListener) getContext()).onToolbarRefresh();
        }

        // The listeners and the token callback are all set before the token request goes out.
        tokenVerificationFragment.devicePairingService.requestToken();
    }

    @Override
    public final void setPhoneNumber(String token) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_p2p, container, false);

        // The child is added under its TAG on view creation when it is not already added.
        if (!tokenVerificationFragment.isAdded()) {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentContainer, tokenVerificationFragment, TokenVerificationFragment.TAG)
                    .commit();
        }

        return view;
    }

    @Override
    public void onContinue() {
        TokenDialogFragment tokenDialog = tokenVerificationFragment.tokenDialogHelper.getTokenDialog(tokenVerificationFragment.getChildFragmentManager());
        tokenDialog.dismiss();

        if (getContext() instanceof ToolbarHost.ToolbarListener) {
            ((ToolbarHost.ToolbarListener) getContext()).onToolbarRefresh();
        }

        // Activation is requested when there is no default receiving account or it is explicitly required
        if ((settings == null || settings.hasDefaultReceivingAccount == null || settings.hasDefaultReceivingAccount)
                && !activationRequired) {
          p2PService.completeActivation();
        } else {
          p2PService.requestActivation();
        }
    }

    @Override
    public void onCancel() {

    }
}
