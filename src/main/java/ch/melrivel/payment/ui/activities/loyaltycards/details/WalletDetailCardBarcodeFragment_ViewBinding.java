/*
 * Binds and clears the barcode image view of the barcode detail fragment, after the base binding
 * has already bound the remove button and status switch.
 */
package ch.melrivel.payment.ui.activities.loyaltycards.details;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;

@SuppressWarnings("unchecked")
public class WalletDetailCardBarcodeFragment_ViewBinding extends WalletDetailCardBaseFragment_ViewBinding {
  private WalletDetailCardBarcodeFragment target;

  public WalletDetailCardBarcodeFragment_ViewBinding(WalletDetailCardBarcodeFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no such view or it is not an ImageView.
    target.barcodeImage = Utils.findRequiredViewAsType(source, R.id.loyalty_card_barcode_image, "field 'barcodeImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    WalletDetailCardBarcodeFragment target = this.target;
    // A second unbind is an error. The target is cleared before the fields so that a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeImage = null;

    super.unbind();
  }
}
