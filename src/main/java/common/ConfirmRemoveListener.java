package common;

import ch.melrivel.payment.ui.activities.loyaltycards.details.WalletDetailCardBaseFragment;

/**
 * The confirm button of the remove-card dialog: the card is removed by the screen's presenter.
 */
public final class ConfirmRemoveListener implements Runnable {
    private final WalletDetailCardBaseFragment fragment;

    public ConfirmRemoveListener(WalletDetailCardBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.presenter.onRemoveConfirmed();
    }
}
