/*
 * Looks up the name, birth-date and nationality views of a PersonalDetailsForm by id and stores
 * them in its fields, then nulls them on unbind, which may run only once.
 */
package ch.melrivel.payment.ui.components.forms;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

import com.google.android.material.textfield.TextInputLayout;

public class PersonalDetailsForm_ViewBinding implements Unbinder {
  private PersonalDetailsForm target;

  public PersonalDetailsForm_ViewBinding(PersonalDetailsForm target) {
    // The form itself is the root searched for ids.
    this(target, target);
  }

  public PersonalDetailsForm_ViewBinding(PersonalDetailsForm target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw, naming the field from the
    // quoted string.
    target.firstNameInput = Utils.findRequiredViewAsType(source, R.id.firstNameInput, "field 'firstNameInput'", TextInputLayout.class);
    target.lastNameInput = Utils.findRequiredViewAsType(source, R.id.lastNameInput, "field 'lastNameInput'", TextInputLayout.class);
    // The field and its id have different names; the error string reports the field.
    target.dateOfBirthField = Utils.findRequiredViewAsType(source, R.id.dateOfBirthInput, "field 'dateOfBirthField'", TextInputLayout.class);
    target.nationalityInput = Utils.findRequiredViewAsType(source, R.id.nationalityInput, "field 'nationalityInput'", TextInputLayout.class);
    target.nationalityDropDown = Utils.findRequiredViewAsType(source, R.id.nationalityDropDown, "field 'nationalityDropDown'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    PersonalDetailsForm target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameInput = null;
    target.lastNameInput = null;
    target.dateOfBirthField = null;
    target.nationalityInput = null;
    target.nationalityDropDown = null;
  }
}
