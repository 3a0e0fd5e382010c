/*
 * Hosts the coupons screen as a view that the injected presenter drives. onCreate hands the
 * launching intent and saved state to the presenter. The presenter then calls back through the
 * CouponsView methods: showTab swaps a tab fragment into the container, showDetails shows a
 * details fragment, refreshCurrentFragment refreshes whatever sits in the container, and
 * openTargetActivity leaves for another activity. Back presses pop the fragment back stack before
 * falling through to the default behaviour, and back stack changes are reported to a
 * CouponsBackStackListener.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.coupons;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;
import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTab;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTabFragment;
import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingDetailsFragment;

import javax.inject.Inject;

import o.ContentLayout;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import common.CouponsBackStackListener;
import common.CouponsContract;
import o.VisibilityAnimListener;
import common.IntentFactory;
import common.Logger;
import common.RefreshableFragment;

@ContentLayout(value = R.layout.activity_coupons)
public class CouponsActivity extends BaseActivity implements CouponsContract.CouponsView {

    /**
     * Fixed screen path that getScreenPath reports for this activity.
     */
    private static final String IDENTIFIER = "/coupons";

    @Inject
    public IntentFactory intentFactory;

    @Inject
    public CouponsContract.CouponsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected presenter must already be set here, or this call throws a
        // NullPointerException.
        presenter.attach(this, getIntent(), savedInstanceState);
    }

    @Override
    public final void initViews() {
        // Back stack changes are reported to the listener, which is given this activity.
        getSupportFragmentManager().addOnBackStackChangedListener(new CouponsBackStackListener(this));
    }

    @Override
    public final String getScreenPath() {
        return IDENTIFIER;
    }

    @Override
    public final boolean isRootActivity() {
        return false;
    }

    @Override
    public final void openTargetActivity() {
        // Builds the intent with the static IntentFactory.createIntent and the class from the base
        // activity's registry.
        startActivity(IntentFactory.createIntent(this, activityRegistry.getThirdPartyOffersActivityClass()));
    }

    @Override
    public final void showDetails(MarketingItemAndMessageWrapper wrapper) {
        MarketingDetailsFragment fragment = MarketingDetailsFragment.newInstance(wrapper);
        // newInstance can return null; in that case nothing is shown and only a "UI" log entry is
        // written.
        if (fragment != null) {
            VisibilityAnimListener.showFragment(getSupportFragmentManager(), fragment);
        } else {
            Logger.log("UI", "DetailView could not be created due to null-fragment.");
        }
    }

    @Override
    public final void refreshCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // instanceof is false for an empty container (null) and for fragments that are not
        // RefreshableFragment, so both cases do nothing.
        if (fragment instanceof RefreshableFragment) {
            refresh((RefreshableFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer));
        }
    }

    @Override
    public final void showTab(CouponsTab tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace is not added to the back stack, so switching tabs does not make an entry that
        // back can pop; the fragment is tagged with the CouponsTabFragment class name.
        transaction.replace(R.id.fragmentContainer, CouponsTabFragment.newInstance(tab), CouponsTabFragment.class.getCanonicalName());
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Each back press pops one entry; the activity's default back handling runs only once the
        // stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final Fragment getContentLoaderFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // An empty container or a fragment that is not a BaseContentLoaderFragment falls back to
        // the base class result.
        return fragment instanceof BaseContentLoaderFragment ? fragment : super.getContentLoaderFragment();
    }
}
