/*
 * Runnable that, when run, calls onLsvCancelClicked on the fragment's presenter, reading that
 * presenter field at run time rather than at construction.
 */
package o;

import ch.melrivel.payment.ui.activities.loadmoney.overview.LoadMoneyOverviewFragment;

public final class OverviewRunnable implements Runnable {
    private LoadMoneyOverviewFragment fragment;

    public OverviewRunnable(final LoadMoneyOverviewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.presenter.onLsvCancelClicked();
    }
}
