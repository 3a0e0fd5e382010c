/*
 * Forwards a compound button's new checked state to the static
 * AnalyticsFragment.setAnalyticsEnabled, together with the fragment captured at construction.
 */
package o;

import android.widget.CompoundButton;

import ch.melrivel.payment.ui.activities.analytics.AnalyticsFragment;

public final class AnalyticsFragmentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private AnalyticsFragment analyticsFragment;

    public AnalyticsFragmentCheckedListener(AnalyticsFragment analyticsFragment) {
        this.analyticsFragment = analyticsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The button argument is ignored, so only the boolean state reaches the fragment.
        AnalyticsFragment.setAnalyticsEnabled(this.analyticsFragment, isChecked);
    }
}
