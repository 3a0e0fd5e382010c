/*
 * Looks up each view of an AddressForm by id in a root view and stores it in the form's matching
 * field, then clears those fields on unbind. Binding happens in the constructor, so the layout
 * must already be inflated into the root. unbind may be called only once.
 */
package ch.melrivel.payment.ui.components.forms;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.RefreshableAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

public class AddressForm_ViewBinding implements Unbinder {
  private AddressForm target;

  public AddressForm_ViewBinding(AddressForm target) {
    // Uses the form itself as the root that is searched for ids.
    this(target, target);
  }

  public AddressForm_ViewBinding(AddressForm target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent, and the typed lookups also fail if the view has
    // another class; the quoted string names the field in that error.
    target.postalCodeAndCityContainer = Utils.findRequiredView(source, R.id.postalCodeAndCityContainer, "field 'postalCodeAndCityContainer'");
    target.streetInput = Utils.findRequiredViewAsType(source, R.id.streetInput, "field 'streetInput'", TextInputLayout.class);
    target.streetNumberInput = Utils.findRequiredViewAsType(source, R.id.streetNumberInput, "field 'streetNumberInput'", TextInputLayout.class);
    target.postalCodeInput = Utils.findRequiredViewAsType(source, R.id.postalCodeInput, "field 'postalCodeInput'", TextInputLayout.class);
    // The field takes the view with id postalCode; the error string still reports the field name.
    target.postalCodeDropDown = Utils.findRequiredViewAsType(source, R.id.postalCode, "field 'postalCodeDropDown'", RefreshableAutoCompleteTextView.class);
    target.cityInput = Utils.findRequiredViewAsType(source, R.id.cityInput, "field 'cityInput'", TextInputLayout.class);
    target.countryInput = Utils.findRequiredViewAsType(source, R.id.countryInput, "field 'countryInput'", TextInputLayout.class);
    target.countryDropDown = Utils.findRequiredViewAsType(source, R.id.countryDropDown, "field 'countryDropDown'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    AddressForm target = this.target;
    // Clearing target first makes any second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postalCodeAndCityContainer = null;
    target.streetInput = null;
    target.streetNumberInput = null;
    target.postalCodeInput = null;
    target.postalCodeDropDown = null;
    target.cityInput = null;
    target.countryInput = null;
    target.countryDropDown = null;
  }
}
