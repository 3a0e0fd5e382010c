package ch.melrivel.payment.ui.activities.mobilemarketing.stampcards;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.fragments.AvailableStampCardsFragment;
import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.fragments.StampCardsOverviewFragment;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;

import common.ContentLayout;

/**
 * Host of the stamp-card screens: the activated cards, or the cards still to activate when the
 * intent's redirect extra asks for them (the app link "/stampcards/notActivated").
 */
@ContentLayout(layoutRes = R.layout.activity_stamp_cards)
public class StampCardsActivity extends NavigationBaseActivity {
    public static final String EXTRA_REDIRECT = "StampCardsActivity.redirect";
    public static final String REDIRECT_TO_AVAILABLE = "StampCardsActivity.toAvailable";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.pkapp_stampcard_header);
        // After recreation the fragment manager restores the shown fragment.
        if (savedInstanceState == null) {
            Fragment fragment = REDIRECT_TO_AVAILABLE.equals(getIntent().getStringExtra(EXTRA_REDIRECT))
                    ? new AvailableStampCardsFragment() : new StampCardsOverviewFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment).commit();
        }
    }
}
