package common;

import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardActivateFragment;

/**
 * The button of the activate screen's error dialog: tells the presenter the dialog was closed.
 */
public final class ErrorDialogButtonListener implements Runnable {
    private final LoyaltyCardActivateFragment fragment;

    public ErrorDialogButtonListener(LoyaltyCardActivateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.presenter.onErrorDialogClosed();
    }
}
