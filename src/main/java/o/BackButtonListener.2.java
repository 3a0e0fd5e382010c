/*
 * Click handler for the identification personal-details screen that tells the onboarding service
 * about a back navigation and then runs the hosting activity's back handling.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationPersonalDetailsFragment;

public final class BackButtonListener implements View.OnClickListener {
    private IdentificationPersonalDetailsFragment fragment;

    @Override
    public final void onClick(View view) {
        IdentificationPersonalDetailsFragment fragment = this.fragment;
        // Runs before the back press, so the service is notified ahead of the activity's own back
        // handling.
        fragment.onboardingService.onBackNavigation();
        fragment.getActivity().onBackPressed();
    }

    public BackButtonListener(IdentificationPersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
