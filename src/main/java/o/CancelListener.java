/*
 * Forwards each cancel of the dialog it is attached to into the static DialogHost.handleCancel,
 * passing the host captured at construction.
 */
package o;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
   private DialogHost target;

   public CancelListener(DialogHost target) {
      this.target = target;
   }

   public final void onCancel(DialogInterface dialog) {
      DialogHost.handleCancel(this.target);
   }
}
