/*
 * Binds the logo, validity and number views of the editable card detail fragment on top of the
 * base binding, and clears them on unbind.
 */
package ch.melrivel.payment.ui.activities.loyaltycards.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;

import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unchecked")
public class WalletDetailCardFragment_ViewBinding extends WalletDetailCardBaseFragment_ViewBinding {
  private WalletDetailCardFragment target;

  public WalletDetailCardFragment_ViewBinding(WalletDetailCardFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the layout lacks the id or the view has an unexpected type.
    target.loyaltyLogoView = Utils.findRequiredViewAsType(source, R.id.portemonnaie_detail_image, "field 'loyaltyLogoView'", ImageView.class);
    target.tvValidThru = Utils.findRequiredViewAsType(source, R.id.portemonnaie_detail_tv_valid_thru, "field 'tvValidThru'", TextView.class);
    // Uses the untyped lookup because the field is declared as a plain View, used only for
    // visibility.
    target.validThruInputContainer = Utils.findRequiredView(source, R.id.validThruInputContainer, "field 'validThruInputContainer'");
    target.validThruInput = Utils.findRequiredViewAsType(source, R.id.validThruInput, "field 'validThruInput'", TextInputLayout.class);
    target.detailNumberInput = Utils.findRequiredViewAsType(source, R.id.detailNumberInput, "field 'detailNumberInput'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    WalletDetailCardFragment target = this.target;
    // A repeated unbind throws; clearing the target first makes the next call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loyaltyLogoView = null;
    target.tvValidThru = null;
    target.validThruInputContainer = null;
    target.validThruInput = null;
    target.detailNumberInput = null;

    // Runs last so the base clears its own button and switch after this class's fields.
    super.unbind();
  }
}
