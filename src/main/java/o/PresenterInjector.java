/*
 * Writes the given presenter straight into a detail fragment's presenter field, with the shared
 * type parameter keeping the presenter's type matched to the fragment's.
 */
package o;

import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailP2PBaseFragment;
import common.TransactionDetailP2PContract;

public final class PresenterInjector<T extends TransactionDetailP2PContract.Presenter> {
    public static <T extends TransactionDetailP2PContract.Presenter> void setPresenter(TransactionDetailP2PBaseFragment<T> target, T presenter) {
        target.presenter = presenter;
    }
}
