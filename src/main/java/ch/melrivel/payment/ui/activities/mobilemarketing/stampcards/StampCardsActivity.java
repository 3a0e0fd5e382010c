package ch.melrivel.payment.ui.activities.mobilemarketing.stampcards;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.fragments.AvailableStampCardsFragment;
import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.fragments.StampCardsAcceptThirdPartyFragment;
import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.fragments.StampCardsOverviewFragment;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;

import o.ContentLayout;

import o.SettingKey;

/**
 * Host of the stamp-card screens: the activated cards, or the cards still to activate when the
 * intent's redirect extra asks for them (the app link "/stampcards/notActivated"); without the
 * third-party offers accepted, the step that asks to turn them on.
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
            Fragment fragment = offersAccepted() ? cardsFragment() : new StampCardsAcceptThirdPartyFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the third-party offers setting with the offers accepted: the cards are shown.
        if (offersAccepted() && getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                instanceof StampCardsAcceptThirdPartyFragment) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, cardsFragment()).commit();
        }
    }

    private boolean offersAccepted() {
        return encryptedPreferencesManager.get(SettingKey.AcceptThirdPartyOffers.INSTANCE);
    }

    private Fragment cardsFragment() {
        return REDIRECT_TO_AVAILABLE.equals(getIntent().getStringExtra(EXTRA_REDIRECT))
                ? new AvailableStampCardsFragment() : new StampCardsOverviewFragment();
    }
}
