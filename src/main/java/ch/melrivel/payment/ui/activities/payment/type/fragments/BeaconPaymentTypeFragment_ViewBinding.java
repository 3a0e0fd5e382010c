/*
 * Connects the beacon payment fragment to its inflated views. The constructor stores seven
 * required views in the fragment's fields, then routes pay-now clicks to onPayNowButtonClicked
 * through a debouncing listener. The button view is also kept here, so unbind can detach that
 * listener after it has nulled the fragment's fields.
 */
package ch.melrivel.payment.ui.activities.payment.type.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.components.styleguide.various.MelrivelProgressBar;

import com.airbnb.lottie.LottieAnimationView;

public final class BeaconPaymentTypeFragment_ViewBinding implements Unbinder {
  private BeaconPaymentTypeFragment target;

  /**
   * Kept only so unbind can remove the click listener, since the fragment's payNowButton field is
   * nulled before that step.
   */
  private View payNowButtonView;

  public BeaconPaymentTypeFragment_ViewBinding(final BeaconPaymentTypeFragment target,
      View source) {
    this.target = target;

    View view;
    target.beaconRootView = Utils.findRequiredViewAsType(source, R.id.beaconRootView, "field 'beaconRootView'", ViewGroup.class);
    target.beaconProgressBar = Utils.findRequiredViewAsType(source, R.id.beaconProgressBar, "field 'beaconProgressBar'", MelrivelProgressBar.class);
    target.beaconTextView = Utils.findRequiredViewAsType(source, R.id.beaconTextView, "field 'beaconTextView'", TextView.class);
    target.beaconAnimationView = Utils.findRequiredViewAsType(source, R.id.beaconAnimationView, "field 'beaconAnimationView'", LottieAnimationView.class);
    target.beaconImageView = Utils.findRequiredViewAsType(source, R.id.beaconImageView, "field 'beaconImageView'", ImageView.class);
    target.settingsButton = Utils.findRequiredViewAsType(source, R.id.settingsButton, "field 'settingsButton'", Button.class);
    // The view is fetched untyped first because it serves both the field and the click method;
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.payNowButton, "field 'payNowButton' and method 'onPayNowButtonClicked'");
    target.payNowButton = Utils.castView(view, R.id.payNowButton, "field 'payNowButton'", Button.class);
    payNowButtonView = view;
    // DebouncingOnClickListener ignores a click that lands before it re-enables itself on the next
    // main-thread pass, so a quick double tap calls onPayNowButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayNowButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BeaconPaymentTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beaconRootView = null;
    target.beaconProgressBar = null;
    target.beaconTextView = null;
    target.beaconAnimationView = null;
    target.beaconImageView = null;
    target.settingsButton = null;
    target.payNowButton = null;

    // The anonymous listener captured target, so clearing it breaks the link from the view back to
    // the fragment.
    payNowButtonView.setOnClickListener(null);
    payNowButtonView = null;
  }
}
