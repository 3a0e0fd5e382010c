/*
 * Connects the fragment's three view fields to the inflated layout and clears them again. The
 * constructor runs the base binding first, then looks up each view by id. The lookup fails when a
 * view is missing or has another type. unbind nulls the fields before the base unbind and may run
 * only once.
 */
package ch.melrivel.payment.ui.activities.onboarding.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;

import com.google.android.material.textfield.TextInputLayout;

public class SecurityContactDefinitionFragment_ViewBinding extends BaseRegistrationFragment_ViewBinding {
  private SecurityContactDefinitionFragment target;

  public SecurityContactDefinitionFragment_ViewBinding(SecurityContactDefinitionFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.emailInput = Utils.findRequiredViewAsType(source, R.id.emailInput, "field 'emailInput'", TextInputLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SecurityContactDefinitionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind hits the check above and throws.
    this.target = null;

    target.emailInput = null;
    target.email = null;
    target.baseLayout = null;

    super.unbind();
  }
}
