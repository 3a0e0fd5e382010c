/*
 * Fills the gift browser fragment's view fields from a root view after the
 * AsyncContentLoaderFragment binding has set the inherited ones. On unbind it nulls its four
 * fields and then lets the parent clear its own.
 */
package ch.melrivel.payment.ui.activities.p2p.giftbrowser;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment_ViewBinding;

public final class GiftBrowserFragment_ViewBinding extends AsyncContentLoaderFragment_ViewBinding {
  private GiftBrowserFragment target;

  public GiftBrowserFragment_ViewBinding(GiftBrowserFragment target, View source) {
    super(target, source);

    this.target = target;

    // The recycler view comes from the giftAnimationsRecyclerView id, not an id matching the field
    // name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.giftAnimationsRecyclerView, "field 'recyclerView'", RecyclerView.class);
    // The header and vouchers view are fetched without a type check, so they are bound as plain
    // View.
    target.giftVouchersHeader = Utils.findRequiredView(source, R.id.giftVouchersHeader, "field 'giftVouchersHeader'");
    target.giftVouchersView = Utils.findRequiredView(source, R.id.giftVouchersView, "field 'giftVouchersView'");
    target.buyGiftVoucherButton = Utils.findRequiredViewAsType(source, R.id.buyGiftVoucherButton, "field 'buyGiftVoucherButton'", Button.class);
  }

  @Override
  public void unbind() {
    GiftBrowserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.giftVouchersHeader = null;
    target.giftVouchersView = null;
    target.buyGiftVoucherButton = null;

    super.unbind();
  }
}
