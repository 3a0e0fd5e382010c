/*
 * Binds the radio group, both radio buttons and the more-information text to the fragment's fields
 * by id, and unbind clears them again. Each lookup fails when the view is absent or has another
 * type. The base binding handles the shared views, so super runs first in the constructor and last
 * in unbind. A second unbind throws IllegalStateException.
 */
package ch.melrivel.payment.ui.activities.onboarding.fragments;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public class ThirdPartyOffersFragment_ViewBinding extends BaseRegistrationFragment_ViewBinding {
  private ThirdPartyOffersFragment target;

  public ThirdPartyOffersFragment_ViewBinding(ThirdPartyOffersFragment target, View source) {
    super(target, source);

    this.target = target;

    target.thirdPartyOffers = Utils.findRequiredViewAsType(source, R.id.thirdPartyOffers, "field 'thirdPartyOffers'", RadioGroup.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", RadioButton.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", RadioButton.class);
    target.moreInformation = Utils.findRequiredViewAsType(source, R.id.moreInformation, "field 'moreInformation'", TextView.class);
  }

  @Override
  public void unbind() {
    ThirdPartyOffersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thirdPartyOffers = null;
    target.yes = null;
    target.no = null;
    target.moreInformation = null;

    super.unbind();
  }
}
