/*
 * Opens the transaction history screens. On a fresh creation it picks one fragment from the
 * launching intent. That fragment is a detail launcher when EXTRA_KEY holds a valid UUID string,
 * else a paged history expanded at a serialized group UUID, else a plain paged history. The chosen
 * fragment is added to R.id.fragmentContainer and passed to trackFragment. Back presses pop the
 * fragment back stack before leaving, and an activity result with request code 999 recreates the
 * activity.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ch.melrivel.payment.R;
import ch.melrivel.payment.business.inapplinks.AppLink;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;
import ch.melrivel.payment.ui.activities.transactions.history.fragments.TransactionHistoryFragmentWithPaging;

import dagger.android.support.DaggerFragment;

import java.util.UUID;

@ContentLayout(layout = R.layout.activity_transactions)
public class TransactionHistoryActivity
        extends NavigationBaseActivity
        implements TrackedScreen {

    public static final String EXTRA_KEY = AppLink.getItemExtrasKey();

    public static Intent newIntent(Context context) {
        return new Intent(context, TransactionHistoryActivity.class);
    }

    public static Intent newIntentForGroup(Context context, String groupId) {
        Intent intent = new Intent(context, TransactionHistoryActivity.class);
        intent.putExtra(EXTRA_KEY, groupId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the fragment manager restores the earlier fragment, so adding another
        // here would put a second one in the container.
        if (savedInstanceState != null) {
            return;
        }

        UUID uuidExtra = getGroupIdExtra();
        Intent intent = getIntent();
        // This extra holds a serialized UUID, while EXTRA_KEY holds a string that is parsed.
        UUID uuidExtra2 = intent.hasExtra("KEY_TRANSACTION_START_WITH_EXPANDED_GROUP_ID")
            ? (UUID) intent.getSerializableExtra("KEY_TRANSACTION_START_WITH_EXPANDED_GROUP_ID")
            : null;

        DaggerFragment fragToShow;
        if (uuidExtra != null) {
            fragToShow = TransactionDetailLauncherFragment.newInstance(uuidExtra);
        } else if (uuidExtra2 != null) {
            fragToShow = TransactionHistoryFragmentWithPaging.newInstance(uuidExtra2);
        } else {
            fragToShow = new TransactionHistoryFragmentWithPaging();
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragmentContainer, fragToShow)
                .commitAllowingStateLoss();
        // Each chosen fragment must implement TrackedFragment, or this cast throws
        // ClassCastException.
        trackFragment((TrackedFragment) fragToShow);
    }

    public final void startNewSession() {
        securityDialogHelper.newSession();
    }

    @Override
    public void onBackPressed() {
        if (isFinishing()) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (999 == requestCode) {
            recreate();
        }
    }

    private UUID getGroupIdExtra() {
        Intent intent = getIntent();
        if (!intent.hasExtra(EXTRA_KEY)) {
            return null;
        }
        String uuidExtra = intent.getStringExtra(EXTRA_KEY);
        // For example, "not-a-uuid" throws IllegalArgumentException, and a non-string extra makes
        // uuidExtra null and throws NullPointerException; both are logged and give null.
        try {
            return UUID.fromString(uuidExtra);
        } catch (IllegalArgumentException | NullPointerException e) {
            Logger.errorWithTag("UI", "Invalid UUID: " + uuidExtra);
        }
        return null;
    }

    @Override
    public final String getScreenPath() {
        return "/transHist";
    }

    @Override
    public final boolean shouldTrack() {
        return false;
    }
}
