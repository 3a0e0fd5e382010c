/*
 * Binds the explanation overlay's pay image and OK button onto its fields, on top of the
 * navigation base binding. unbind clears them before handing over to the base. The one-argument
 * constructor binds against the window decor view.
 */
package ch.melrivel.payment.ui.activities.paymentexplanation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;

public class PaymentExplanationOverlayActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
  private PaymentExplanationOverlayActivity target;

  public PaymentExplanationOverlayActivity_ViewBinding(PaymentExplanationOverlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentExplanationOverlayActivity_ViewBinding(PaymentExplanationOverlayActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.ivPayImage = Utils.findRequiredViewAsType(source, R.id.pay_image, "field 'ivPayImage'", ImageView.class);
    // A missing id or a wrong view type throws here, naming the field, so binding never completes
    // with either field left null.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.bt_expl_all_ok, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    PaymentExplanationOverlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayImage = null;
    target.btnOk = null;

    // The base fields are cleared last, after this class nulls its own target, so a repeated
    // unbind throws before it reaches the base.
    super.unbind();
  }
}
