/*
 * On click, calls PinEntryDialog's static verifyPin with the dialog given at construction; the
 * clicked view is ignored.
 */
package internal;

import android.view.View;

import ch.melrivel.payment.ui.security.dialogs.pinentry.PinEntryDialog;

public final class PinEntryClickListener implements View.OnClickListener {
   private PinEntryDialog dialog;

   public PinEntryClickListener(PinEntryDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      PinEntryDialog.verifyPin(this.dialog);
   }
}
