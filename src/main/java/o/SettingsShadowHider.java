/*
 * Hides the shadow view of the settings fragment given at construction. Setting it to GONE removes
 * the view from layout, not just from sight.
 */
package o;

import android.view.View;

import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment;

public final class SettingsShadowHider implements Runnable {
    private SettingsManageAccountsFragment fragment;

    public SettingsShadowHider(SettingsManageAccountsFragment settingsManageAccountsFragment) {
        this.fragment = settingsManageAccountsFragment;
    }

    @Override
    public final void run() {
        this.fragment.shadow.setVisibility(View.GONE);
    }
}
