/*
 * ButterKnife binder for BankLoadMoneyFragment. It assigns the banner, amount input layout and
 * field, both buttons, the base layout and the prefinanced message view from an inflated view, and
 * sets them back to null on unbind. The fragment reference held between the two calls is what
 * unbind uses to detect repeated calls.
 */
package ch.melrivel.payment.ui.activities.loadmoney.load;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.amountfields.AmountTextInputEditText;

import com.google.android.material.textfield.TextInputLayout;

public class BankLoadMoneyFragment_ViewBinding implements Unbinder {
  private BankLoadMoneyFragment target;

  /**
   * Each lookup is required: a missing id or wrong view type throws at once. amount must be an
   * AmountTextInputEditText, because the fragment registers formatting listeners on it.
   */
  public BankLoadMoneyFragment_ViewBinding(BankLoadMoneyFragment target, View source) {
    this.target = target;

    target.bankBanner = Utils.findRequiredViewAsType(source, R.id.iv_lsv_light_bank_banner, "field 'bankBanner'", ImageView.class);
    target.amountInput = Utils.findRequiredViewAsType(source, R.id.amountInput, "field 'amountInput'", TextInputLayout.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", AmountTextInputEditText.class);
    target.deregistrationScreenButton = Utils.findRequiredViewAsType(source, R.id.load_money_lsv_btn_settings, "field 'deregistrationScreenButton'", Button.class);
    target.loadButton = Utils.findRequiredViewAsType(source, R.id.load_money_lsv_btn_submit, "field 'loadButton'", Button.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.change_layout, "field 'baseLayout'", RelativeLayout.class);
    target.prefinancedMessageTextView = Utils.findRequiredViewAsType(source, R.id.load_money_lsv_prefinanced_message, "field 'prefinancedMessageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BankLoadMoneyFragment target = this.target;
    // Calling unbind twice throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null; that is why onDestroyView checks amount for
    // null before removing its listeners.
    target.bankBanner = null;
    target.amountInput = null;
    target.amount = null;
    target.deregistrationScreenButton = null;
    target.loadButton = null;
    target.baseLayout = null;
    target.prefinancedMessageTextView = null;
  }
}
