package common;

import android.view.View;

import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment;

/**
 * A tap on the shadow behind the open add menu closes the menu.
 */
public final class ShadowClickListener implements View.OnClickListener {
    private final SettingsManageAccountsFragment fragment;

    public ShadowClickListener(SettingsManageAccountsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setFabMenuExpanded(true);
        fragment.setShadowVisible(false);
    }
}
