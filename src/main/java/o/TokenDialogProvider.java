/*
 * Hands out one TokenDialogFragment per provider. Before creating a new fragment, it reuses one
 * already registered in the fragment manager under the class-name tag.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenDialogFragment;

import javax.inject.Inject;

public class TokenDialogProvider {
    private TokenDialogFragment tokenDialogFragment;

    @Inject
    public TokenDialogProvider() {
    }

    public final TokenDialogFragment getTokenDialog(FragmentManager fragmentManager) {
        // Once a fragment is cached, later calls return it and ignore the fragmentManager
        // argument. A null manager simply skips the lookup.
        if (tokenDialogFragment == null) {
            Fragment fragment = null;
            if (fragmentManager != null) {
                fragment = fragmentManager.findFragmentByTag(TokenDialogFragment.class.getName());
            }

            if (fragment instanceof TokenDialogFragment) {
                tokenDialogFragment = (TokenDialogFragment) fragment;
            } else {
                tokenDialogFragment = new TokenDialogFragment();
            }
        }

        return tokenDialogFragment;
    }
}
