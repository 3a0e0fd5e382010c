/*
 * Binds AnalyticsFragment's analytics switch from the given view tree when constructed and
 * releases it on unbind, which may run only once per binding.
 */
package ch.melrivel.payment.ui.activities.analytics;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class AnalyticsFragment_ViewBinding implements Unbinder {
    private AnalyticsFragment target;

    public AnalyticsFragment_ViewBinding(AnalyticsFragment target, View source) {
        this.target = target;
        // Throws if the id is absent or not a SwitchCompat; the quoted field name appears in that
        // error.
        target.analyticsSwitch = Utils.findRequiredViewAsType(source, R.id.analytics_switch, "field 'analyticsSwitch'", SwitchCompat.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AnalyticsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target makes any later unbind hit the check above.
        this.target = null;
        target.analyticsSwitch = null;
    }
}
