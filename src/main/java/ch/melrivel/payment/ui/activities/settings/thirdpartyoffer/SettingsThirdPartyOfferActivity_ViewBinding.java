/*
 * Binds the switch of the third-party offer settings activity on top of the navigation base
 * binding. The one-argument constructor searches from the window's decor view, so the activity's
 * content must already be set or the required lookup throws. Unbind clears the switch before the
 * parent unbind runs.
 */
package ch.melrivel.payment.ui.activities.settings.thirdpartyoffer;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity_ViewBinding;

public final class SettingsThirdPartyOfferActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
  private SettingsThirdPartyOfferActivity target;

  public SettingsThirdPartyOfferActivity_ViewBinding(SettingsThirdPartyOfferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsThirdPartyOfferActivity_ViewBinding(SettingsThirdPartyOfferActivity target,
      View source) {
    // The parent binds its own views first.
    super(target, source);

    this.target = target;

    target.acceptThirdPartyOffersSwitch = Utils.findRequiredViewAsType(source, R.id.settings_third_party_switch, "field 'acceptThirdPartyOffersSwitch'", SwitchCompat.class);
  }

  @Override
  public final void unbind() {
    SettingsThirdPartyOfferActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acceptThirdPartyOffersSwitch = null;

    super.unbind();
  }
}
