/*
 * A LoyaltyContract.View with no behaviour: every void method has an empty body, getScreenName
 * returns null and shouldTrack returns false.
 */
package internal;

import ch.melrivel.payment.business.wallet.Loyalty;

public final class LoyaltyViewStub implements LoyaltyContract.View {
   @Override
   public final String getScreenName() {
      return null;
   }

   @Override
   public final void setTitle(CharSequence title) {
   }

   @Override
   public final void showErrorDialog(String title, String message) {
   }

   @Override
   public final boolean shouldTrack() {
      return false;
   }

   @Override
   public final void showMessage(String message) {
   }

   @Override
   public final void onLoadingStarted() {
   }

   @Override
   public final void showError(String error) {
   }

   @Override
   public final void onLoadingFinished() {
   }

   @Override
   public final void showLoyalty(Loyalty loyalty) {
   }
}
