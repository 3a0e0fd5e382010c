package o;

import android.os.Bundle;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.ui.activities.analytics.AnalyticsFragment;

/**
 * The app analytics setting (the more menu's "App analytics" row): a switch that turns the
 * analytics tracking on or off. Declared nowhere in the tree; the injector module names it.
 */
@FragmentScreen(getFragmentClass = AnalyticsFragment.class)
public class AnalyticsActivity extends ContentFragmentActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setToolbarTitle(R.string.pkapp_more_title_appAnalytics);
    }
}
