/*
 * Runnable that refreshes the held fragment's stamp card presenter when run.
 */
package o;

import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingStampCardDetailsFragment;

public final class StampCardRunnable implements Runnable {
   private MarketingStampCardDetailsFragment fragment;

   @Override
   public final void run() {
      // The presenter is read at run time, so it must be set by then.
      this.fragment.stampCardPresenter.refresh();
   }

   public StampCardRunnable(MarketingStampCardDetailsFragment fragment) {
      this.fragment = fragment;
   }
}
