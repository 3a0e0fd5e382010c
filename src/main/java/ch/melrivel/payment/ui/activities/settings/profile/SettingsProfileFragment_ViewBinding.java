/*
 * Binds five views of a profile settings layout to the fragment's fields and clears them again, on
 * top of the parent content-loader binding. The constructor lets the parent bind its views first,
 * then looks up the personal details form, the address form, two text inputs and a linear layout
 * by id. Unbind reverses the layers: it nulls these five fields and only then calls the parent
 * unbind.
 */
package ch.melrivel.payment.ui.activities.settings.profile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment_ViewBinding;
import ch.melrivel.payment.ui.components.forms.AddressForm;
import ch.melrivel.payment.ui.components.forms.PersonalDetailsForm;

import com.google.android.material.textfield.TextInputLayout;

public class SettingsProfileFragment_ViewBinding extends AsyncContentLoaderFragment_ViewBinding {
  private SettingsProfileFragment target;

  public SettingsProfileFragment_ViewBinding(SettingsProfileFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; the quoted field name only appears in that exception's message.
    target.personalDetails = Utils.findRequiredViewAsType(source, R.id.personalDetails, "field 'personalDetails'", PersonalDetailsForm.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", AddressForm.class);
    target.phoneNumberInput = Utils.findRequiredViewAsType(source, R.id.phoneNumberInput, "field 'phoneNumberInput'", TextInputLayout.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.emailInput, "field 'emailInput'", TextInputLayout.class);
    target.changeLayout = Utils.findRequiredViewAsType(source, R.id.change_layout, "field 'changeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingsProfileFragment target = this.target;
    // The target is cleared before the fields, so a second call to unbind finds it null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalDetails = null;
    target.address = null;
    target.phoneNumberInput = null;
    target.emailInput = null;
    target.changeLayout = null;

    // The parent unbind runs last, after this layer has dropped its own references.
    super.unbind();
  }
}
