/*
 * Binds the imprint screen's website, email, phone number and app-version TextViews into a
 * SettingsImprintActivity, searching the activity's decor view when no root is given. On unbind it
 * releases them and then the parent navigation bindings.
 */
package ch.melrivel.payment.ui.activities.settings.imprint;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;

public final class SettingsImprintActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
  private SettingsImprintActivity target;

  public SettingsImprintActivity_ViewBinding(SettingsImprintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsImprintActivity_ViewBinding(SettingsImprintActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws at construction if the id is missing or the view is not a TextView, with
    // the quoted field name in the message.
    target.website = Utils.findRequiredViewAsType(source, R.id.website, "field 'website'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'appVersion'", TextView.class);
  }

  @Override
  public final void unbind() {
    SettingsImprintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.website = null;
    target.email = null;
    target.phoneNumber = null;
    target.appVersion = null;

    super.unbind();
  }
}
