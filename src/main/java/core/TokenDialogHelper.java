package core;

import androidx.fragment.app.FragmentManager;

import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenDialogFragment;

import javax.inject.Inject;

import o.TokenDialogProvider;

/**
 * The token dialog provider (o.TokenDialogProvider) under the name the token verification screen
 * injects, which finds the dialog as findTokenDialog.
 */
public class TokenDialogHelper extends TokenDialogProvider {
    @Inject
    public TokenDialogHelper() {
    }

    public final TokenDialogFragment findTokenDialog(FragmentManager fragmentManager) {
        return getTokenDialog(fragmentManager);
    }
}
