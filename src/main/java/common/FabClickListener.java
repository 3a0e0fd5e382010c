package common;

import android.view.View;

import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment;

/**
 * The add button opens its menu (add a bank account, add a credit card) over the shadow, or closes
 * it again when it is open.
 */
public final class FabClickListener implements View.OnClickListener {
    private final SettingsManageAccountsFragment fragment;

    public FabClickListener(SettingsManageAccountsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.addBankAccountFAB.getVisibility() == View.VISIBLE) {
            fragment.setFabMenuExpanded(true);
            fragment.setShadowVisible(false);
            return;
        }
        fragment.floatingActionsMenu.animate().rotation(45f);
        for (View button : new View[]{fragment.addBankAccountFAB, fragment.addCreditCardFAB}) {
            button.setVisibility(View.VISIBLE);
            button.animate().scaleX(1f).scaleY(1f);
        }
        fragment.addBankAccountLabel.setVisibility(View.VISIBLE);
        fragment.addCreditCardLabel.setVisibility(View.VISIBLE);
        fragment.setShadowVisible(true);
    }
}
