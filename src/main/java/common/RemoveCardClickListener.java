package common;

import android.view.View;

import ch.melrivel.payment.ui.activities.loyaltycards.details.WalletDetailCardBaseFragment;

/**
 * The remove button of a loyalty card's detail screen: the tap goes to the screen's presenter.
 */
public final class RemoveCardClickListener implements View.OnClickListener {
    private final WalletDetailCardBaseFragment fragment;

    public RemoveCardClickListener(WalletDetailCardBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.onRemoveClicked();
    }
}
