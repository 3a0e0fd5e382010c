package common;

import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardActivateFragment;
import ch.melrivel.payment.ui.activities.loyaltycards.details.LoyaltyCardScannerFragment;

/**
 * Shows the card scanner over the activate screen, as its child, once posted to the handler.
 */
public final class ShowScannerRunnable implements Runnable {
    private final LoyaltyCardActivateFragment fragment;
    private final LoyaltyCardScannerFragment scanner;

    public ShowScannerRunnable(LoyaltyCardActivateFragment fragment, LoyaltyCardScannerFragment scanner) {
        this.fragment = fragment;
        this.scanner = scanner;
    }

    @Override
    public void run() {
        // The fragment may have left the screen before the post ran.
        if (fragment.isAdded()) {
            scanner.show(fragment.getChildFragmentManager(), LoyaltyCardScannerFragment.TAG);
        }
    }
}
