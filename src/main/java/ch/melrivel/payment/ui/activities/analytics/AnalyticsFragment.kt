/*
 * Shows a switch for the stored analytics setting; the layout comes from the ContentLayout
 * annotation, and the view and both services are bound and injected before onViewCreated.
 * setAnalyticsEnabled logs a fixed event and then writes the given value to the settings.
 */
package ch.melrivel.payment.ui.activities.analytics

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.fragments.BaseFragment
import javax.inject.Inject
import o.AnalyticsFragmentCheckedListener as AnalyticsCheckListener
import common.AnalyticsService
import o.ContentLayout
import common.SettingUtils

@ContentLayout(layoutRes = R.layout.fragment_analytics)
class AnalyticsFragment : BaseFragment() {

    @BindView(R.id.analytics_switch)
    lateinit var analyticsSwitch: SwitchCompat

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var settingUtils: SettingUtils

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached before the stored value is applied, so a CompoundButton fires
        // it for this first setChecked as well, whenever the stored value differs from the
        // switch's current state.
        analyticsSwitch!!.setOnCheckedChangeListener(AnalyticsCheckListener(this))
        analyticsSwitch!!.setChecked(settingUtils.isEnabled())
    }

    companion object {

        @JvmStatic
        fun setAnalyticsEnabled(fragment: AnalyticsFragment, enabled: Boolean) {
            // The same event name and path are sent for both on and off, and the event goes out
            // before the value is saved.
            fragment.analyticsService.trackEvent("googleAnalyticsCheckbox", "/appAnalytics")
            fragment.settingUtils.setEnabled(enabled)
        }
    }
}
