/*
 * Handles clicks on the data-protection website link by calling the activity's
 * onClickDataProtectionClicked; as a DebouncingOnClickListener, it drops rapid repeat clicks
 * before they reach doClick.
 */
package ch.melrivel.payment.sc.ui.activities.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ScSettingsTermsAndConditionsActivity_ViewBinding$3 extends DebouncingOnClickListener {
    private ScSettingsTermsAndConditionsActivity activity;

    ScSettingsTermsAndConditionsActivity_ViewBinding$3(ScSettingsTermsAndConditionsActivity scSettingsTermsAndConditionsActivity) {
        this.activity = scSettingsTermsAndConditionsActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickDataProtectionClicked();
    }
}
