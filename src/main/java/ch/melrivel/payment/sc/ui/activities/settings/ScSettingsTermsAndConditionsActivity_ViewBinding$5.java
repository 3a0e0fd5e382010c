/*
 * Handles clicks on the third-party-software link by forwarding them to
 * onThirdPartySoftwareClicked on the held activity, with rapid repeat clicks filtered out by
 * DebouncingOnClickListener before doClick runs.
 */
package ch.melrivel.payment.sc.ui.activities.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ScSettingsTermsAndConditionsActivity_ViewBinding$5 extends DebouncingOnClickListener {
    private ScSettingsTermsAndConditionsActivity activity;

    ScSettingsTermsAndConditionsActivity_ViewBinding$5(ScSettingsTermsAndConditionsActivity scSettingsTermsAndConditionsActivity) {
        this.activity = scSettingsTermsAndConditionsActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onThirdPartySoftwareClicked();
    }
}
