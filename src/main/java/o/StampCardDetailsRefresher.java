/*
 * Runnable that, each time it runs, asks the stamp card details fragment's presenter to refresh.
 */
package o;

import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingStampCardDetailsFragment;

public final class StampCardDetailsRefresher implements Runnable
{
    private MarketingStampCardDetailsFragment fragment;
    
    public StampCardDetailsRefresher(final MarketingStampCardDetailsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        this.fragment.stampCardPresenter.refresh();
    }
}
