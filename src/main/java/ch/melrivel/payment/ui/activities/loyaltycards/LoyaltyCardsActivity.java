/*
 * Hosts the loyalty card screens in one fragment container, driven by a presenter. The presenter
 * is attached in onCreate with the intent and saved state, and then calls back to swap in the
 * overview, available cards, card detail, wallet detail, barcode or activation fragment, and to
 * show or hide the add button. Every swap goes through replaceFragment and is added to the back
 * stack, so the back button steps back through the screens one at a time.
 */
package ch.melrivel.payment.ui.activities.loyaltycards;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import ch.melrivel.payment.R;
import ch.melrivel.payment.business.wallet.Loyalty;
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;
import ch.melrivel.payment.ui.activities.loyaltycards.details.LoyaltyCardDetailFragment;
import ch.melrivel.payment.ui.activities.loyaltycards.details.WalletDetailCardBarcodeFragment;
import ch.melrivel.payment.ui.activities.loyaltycards.details.WalletDetailCardFragment;
import ch.melrivel.payment.ui.activities.loyaltycards.fragments.AvailableLoyaltyCardsFragment;
import ch.melrivel.payment.ui.activities.loyaltycards.fragments.LoyaltyCardsOverviewFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import javax.inject.Inject;

import o.LoyaltyCardsBackStackListener;
import o.ContentLayout;
import common.LoyaltyCardsContract;
import common.ToolbarActivity;

@ContentLayout(layoutRes = R.layout.activity_loyalty_cards)
public class LoyaltyCardsActivity extends ToolbarActivity implements LoyaltyCardsContract.View {

    @Inject
    public LoyaltyCardsContract.Presenter presenter;

    @BindView(R.id.addButton)
    FloatingActionButton addButton;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.attach(this, getIntent(), savedInstanceState);
    }

    @OnClick(R.id.addButton)
    public void onAddButtonClick(final View view) { presenter.onAddClicked(); }

    @Override
    public void hideAddButton() {
        addButton.hide();
    }

    @Override
    public void showAddButton() {
        addButton.show();
    }

    @Override
    public void observeBackStack() {
        // The listener, built with this activity, is only registered when the presenter asks, so
        // back stack changes before that call are not reported.
        getSupportFragmentManager().addOnBackStackChangedListener(new LoyaltyCardsBackStackListener(this));
    }

    @Override
    public void showCardBarcode(final Loyalty loyalty) {
        // The barcode slides up from the bottom over a still screen and slides back down on back,
        // unlike the sideways slides of the other screens.
        replaceFragment(WalletDetailCardBarcodeFragment.newInstance(loyalty), R.anim.slide_in_bottom, R.anim.stay, R.anim.stay, R.anim.slide_out_bottom);
    }

    @Override
    public void showAvailableCards() {
        replaceFragment(AvailableLoyaltyCardsFragment.newInstance(), R.anim.slide_in_right_complete, R.anim.slide_out_left_complete, R.anim.slide_in_left_complete, R.anim.slide_out_right_complete);
    }

    @Override
    public void showOverview() {
        replaceFragment(LoyaltyCardsOverviewFragment.newInstance(), R.anim.slide_in_right_complete, R.anim.slide_out_left_complete, R.anim.slide_in_left_complete, R.anim.slide_out_right_complete);
    }

    @Override
    public void showWalletDetail(final Loyalty loyalty) {
        replaceFragment(WalletDetailCardFragment.newInstance(loyalty), R.anim.slide_in_right_complete, R.anim.slide_out_left_complete, R.anim.slide_in_left_complete, R.anim.slide_out_right_complete);
    }

    @Override
    public void showActivateCard(final Loyalty loyalty) {
        replaceFragment(LoyaltyCardActivateFragment.newInstance(loyalty), R.anim.slide_in_right_complete, R.anim.slide_out_left_complete, R.anim.slide_in_left_complete, R.anim.slide_out_right_complete);
    }

    @Override
    public void showCardDetail(final Loyalty loyalty) {
        replaceFragment(LoyaltyCardDetailFragment.newInstance(loyalty), R.anim.slide_in_right_complete, R.anim.slide_out_left_complete, R.anim.slide_in_left_complete, R.anim.slide_out_right_complete);
    }

    @Override
    public boolean isOverviewShown() {

        // True only when the container holds the overview; an empty container also gives false.
        return getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof LoyaltyCardsOverviewFragment;
    }

    @Override
    public void onBackPressed() {
        // With more than one entry the top fragment is popped here; with one entry or none, the
        // base class handles back.
        if(getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    private void replaceFragment(Fragment fragment, final int enterAnimation, final int exitAnimation, final int popEnterAnimation, final int popExitAnimation)
    {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The first fragment, added while the back stack is empty, appears without enter or exit
        // animation, though its pop animations are still set. For example, showOverview first
        // gives no slide and a count of 1; showWalletDetail then slides in from the right and
        // makes the count 2; back pops it with the slide-in-left animation.
        if(getSupportFragmentManager().getBackStackEntryCount() == 0) {
            fragmentTransaction.setCustomAnimations(0, 0, popEnterAnimation, popExitAnimation);
        } else {
            fragmentTransaction.setCustomAnimations(enterAnimation, exitAnimation, popEnterAnimation, popExitAnimation);
        }

        fragmentTransaction.replace(R.id.fragmentContainer, fragment, null);
        // Even the first fragment goes on the back stack, which is why onBackPressed pops only
        // when there is more than one entry.
        fragmentTransaction.addToBackStack(null);
        // commit runs asynchronously and throws an IllegalStateException if called after the
        // activity's state has been saved.
        fragmentTransaction.commit();
    }

    @Override
    public Fragment getCurrentFragment() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Only a BaseContentLoaderFragment in the container counts; any other fragment, or none,
        // falls back to the base class's answer.
        if (currentFragment instanceof BaseContentLoaderFragment) {
            return currentFragment;
        }
        return super.getCurrentFragment();
    }

    @Override
    public String getScreenName() {
        return "/loyalties";
    }

    @Override
    public boolean isTrackingEnabled() {
        // Tracking is off for this activity itself; fragments shown inside it may still track on
        // their own, as the activation fragment does.
        return false;
    }
}
