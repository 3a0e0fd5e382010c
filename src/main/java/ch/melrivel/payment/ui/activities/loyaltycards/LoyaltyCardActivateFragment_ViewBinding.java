/*
 * Connects the activation fragment's view fields to the views of its inflated layout and releases
 * them again. The constructor looks up each id in the given root view and assigns the result to
 * the matching field of the fragment; unbind clears the same fields, so the fragment keeps no
 * reference to views that are gone. Each instance serves one bind and one unbind.
 */
package ch.melrivel.payment.ui.activities.loyaltycards;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

import com.google.android.material.textfield.TextInputLayout;

public class LoyaltyCardActivateFragment_ViewBinding implements Unbinder {
  private LoyaltyCardActivateFragment target;

  /**
   * findRequiredView and findRequiredViewAsType throw an IllegalStateException that names the
   * quoted field when the id is missing from the layout. The typed form also fails when the view
   * is not of the given class, so a layout change shows up at binding time rather than at first
   * use.
   */
  public LoyaltyCardActivateFragment_ViewBinding(LoyaltyCardActivateFragment target, View source) {
    this.target = target;

    target.loyaltyCardInputContainer = Utils.findRequiredView(source, R.id.loyaltyCardInputContainer, "field 'loyaltyCardInputContainer'");
    target.loyaltyCardInput = Utils.findRequiredViewAsType(source, R.id.loyaltyCardInput, "field 'loyaltyCardInput'", TextInputLayout.class);
    target.loyaltyCardValidThruInputContainer = Utils.findRequiredView(source, R.id.loyaltyCardValidThruInputContainer, "field 'loyaltyCardValidThruInputContainer'");
    target.loyaltyCardValidThruInput = Utils.findRequiredViewAsType(source, R.id.loyaltyCardValidThruInput, "field 'loyaltyCardValidThruInput'", TextInputLayout.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.loyalty_card_activate_tv_url, "field 'tvUrl'", TextView.class);
    target.tvActivateCardNumber = Utils.findRequiredViewAsType(source, R.id.loyalty_card_activate_tv_card_number, "field 'tvActivateCardNumber'", TextView.class);
    target.tvCardValidThru = Utils.findRequiredViewAsType(source, R.id.loyalty_card_activate_tv_validthru, "field 'tvCardValidThru'", TextView.class);
    target.activateButton = Utils.findRequiredViewAsType(source, R.id.loyalty_card_activate_button, "field 'activateButton'", Button.class);
    target.loyaltyCardPinInputContainer = Utils.findRequiredView(source, R.id.loyaltyCardPinInputContainer, "field 'loyaltyCardPinInputContainer'");
    target.loyaltyCardPinInput = Utils.findRequiredViewAsType(source, R.id.loyaltyCardPinInput, "field 'loyaltyCardPinInput'", TextInputLayout.class);
    target.loyaltyActivateScanInputField = Utils.findRequiredViewAsType(source, R.id.loyalty_card_activate_scan, "field 'loyaltyActivateScanInputField'", TextView.class);
    target.loyaltyActivateTitle = Utils.findRequiredViewAsType(source, R.id.loyalty_card_activate_desc_title, "field 'loyaltyActivateTitle'", TextView.class);
    target.loyaltyActivateText = Utils.findRequiredViewAsType(source, R.id.loyalty_card_activate_desc_text, "field 'loyaltyActivateText'", TextView.class);
  }

  @Override
  public void unbind() {
    LoyaltyCardActivateFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so adding a bound view means updating both
    // lists.
    target.loyaltyCardInputContainer = null;
    target.loyaltyCardInput = null;
    target.loyaltyCardValidThruInputContainer = null;
    target.loyaltyCardValidThruInput = null;
    target.tvUrl = null;
    target.tvActivateCardNumber = null;
    target.tvCardValidThru = null;
    target.activateButton = null;
    target.loyaltyCardPinInputContainer = null;
    target.loyaltyCardPinInput = null;
    target.loyaltyActivateScanInputField = null;
    target.loyaltyActivateTitle = null;
    target.loyaltyActivateText = null;
  }
}
