/*
 * Forwards each accepted click on the add button to the fragment's onAddAccountClick. The
 * ButterKnife debouncing base class drops clicks that arrive in quick succession.
 */
package ch.melrivel.payment.sc.ui.fragments.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AddAccountClickListener extends DebouncingOnClickListener {
    private ScSettingsAddBankAccountFragment fragment;

    AddAccountClickListener(ScSettingsAddBankAccountFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onAddAccountClick();
    }
}
