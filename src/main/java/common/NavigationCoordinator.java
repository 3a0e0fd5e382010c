package common;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;

/**
 * Moves between the stamp-card screens.
 */
public interface NavigationCoordinator {

    interface Presenter {
        void navigateBack();

        /** Opens the details of a tapped stamp card. */
        void onWalletItemClicked(WalletItem item);

        /** Stamp cards need third-party offers: opens their setting. */
        void turnOn();
    }
}
