/*
 * Forwards the confirmed delete to the fragment's stamp-card presenter, which is read when the
 * dialog runs it, so that field must be set by then.
 */
package common;

import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingStampCardDetailsFragment;

/** The confirmed delete of a stamp card's delete dialog. */
public final class StampCardDeleteListener implements Runnable {
    private final MarketingStampCardDetailsFragment fragment;

    public StampCardDeleteListener(MarketingStampCardDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.stampCardPresenter.onDeleteConfirmed();
    }
}
