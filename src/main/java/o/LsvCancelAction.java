package o;

import ch.melrivel.payment.ui.activities.loadmoney.overview.LoadMoneyOverviewFragment;

/**
 * The cancel button of the overview's LSV processing dialog.
 */
public final class LsvCancelAction implements Runnable {
    private final LoadMoneyOverviewFragment fragment;

    public LsvCancelAction(LoadMoneyOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.presenter.onLsvCancelClicked();
    }
}
