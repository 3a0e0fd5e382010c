package internal;

import ch.melrivel.payment.business.wallet.Loyalty;

/**
 * A loyalty screen's view as internal.LoyaltyViewStub stands in for it: its title and tracking,
 * loading, messages and errors, and the loyalty it shows.
 */
public interface LoyaltyContract {
    interface View {
        String getScreenName();

        void setTitle(CharSequence title);

        void showErrorDialog(String title, String message);

        boolean shouldTrack();

        void showMessage(String message);

        void onLoadingStarted();

        void showError(String error);

        void onLoadingFinished();

        void showLoyalty(Loyalty loyalty);
    }
}
