/*
 * Forwards clicks on the remove-account button to onRemoveAccountButton of the held activity,
 * while DebouncingOnClickListener suppresses repeat clicks that arrive before the current one is
 * handled.
 */
package ch.melrivel.payment.sc.ui.activities.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SettingsBankAccountDetailsActivity_ViewBinding$1 extends DebouncingOnClickListener {
    private SettingsBankAccountDetailsActivity activity;

    SettingsBankAccountDetailsActivity_ViewBinding$1(SettingsBankAccountDetailsActivity settingsBankAccountDetailsActivity) {
        this.activity = settingsBankAccountDetailsActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onRemoveAccountButton();
    }
}
