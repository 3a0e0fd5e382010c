/*
 * Binds the terms-and-conditions activity's views through ButterKnife. The constructors first let
 * the navigation base binding bind its own views, then look up the two views in the given root and
 * assign them to the activity's fields. unbind clears them again.
 */
package ch.melrivel.payment.ui.activities.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;
import ch.melrivel.payment.ui.components.styleguide.list.ListRowSubLine;

/**
 * Binds the terms-and-conditions views: the conditions-of-use row and the third-party software link.
 * The activity sets their click listeners itself.
 */
public final class SettingsTermsAndConditionsActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
  private SettingsTermsAndConditionsActivity target;

  public SettingsTermsAndConditionsActivity_ViewBinding(SettingsTermsAndConditionsActivity target) {
    // Without an explicit root the activity's decor view is searched, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsTermsAndConditionsActivity_ViewBinding(SettingsTermsAndConditionsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.conditionOfUseWebsite = Utils.findRequiredViewAsType(source, R.id.conditionOfUseWebsite, "field 'conditionOfUseWebsite'", ListRowSubLine.class);
    target.thirdPartySoftwareWebsite = Utils.findRequiredViewAsType(source, R.id.thirdPartySoftwareWebsite, "field 'thirdPartySoftwareWebsite'", TextView.class);
  }

  @Override
  public final void unbind() {
    SettingsTermsAndConditionsActivity target = this.target;
    // A second unbind fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conditionOfUseWebsite = null;
    target.thirdPartySoftwareWebsite = null;

    // The base binding releases its own fields last, after this class has released its two.
    super.unbind();
  }
}
