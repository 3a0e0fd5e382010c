/*
 * Wires the eight threshold choice views of the payment confirm threshold fragment. Each view gets
 * its own debounced listener, and every listener forwards to one shared handler. All eight views
 * are also collected into the fragment's buttons list in a fixed order. The listener classes are
 * not numbered in button order, so the mapping must be read from the constructor. The binding
 * keeps each view so unbind can clear the list and then remove every listener.
 */
package ch.melrivel.payment.ui.activities.settings.threshold;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

public final class SettingsPaymentConfirmThresholdFragment_ViewBinding implements Unbinder {
  private SettingsPaymentConfirmThresholdFragment target;

  /**
   * One field per clickable view, kept only so unbind can detach its listener.
   */
  private View viewNever;

  private View view10;

  private View view20;

  private View view30;

  private View view40;

  private View view50;

  private View viewAuto;

  private View viewCustom;

  public SettingsPaymentConfirmThresholdFragment_ViewBinding(
      final SettingsPaymentConfirmThresholdFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text passed with each required lookup only names the handler in the exception
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.buttonConfirmThresholdNever, "method 'onButtonClicked'");
    viewNever = view;
    view.setOnClickListener(new SettingsPaymentConfirmThresholdFragment_ViewBinding$5(target));
    view = Utils.findRequiredView(source, R.id.buttonConfirmThreshold10, "method 'onButtonClicked'");
    view10 = view;
    view.setOnClickListener(new SettingsPaymentConfirmThresholdFragment_ViewBinding$3(target));
    view = Utils.findRequiredView(source, R.id.buttonConfirmThreshold20, "method 'onButtonClicked'");
    view20 = view;
    view.setOnClickListener(new SettingsPaymentConfirmThresholdFragment_ViewBinding$4(target));
    view = Utils.findRequiredView(source, R.id.buttonConfirmThreshold30, "method 'onButtonClicked'");
    view30 = view;
    // The listener numbers do not follow the button order: for example buttonConfirmThreshold30
    // gets listener $2 and buttonConfirmThreshold40 gets $1. Every listener calls the same
    // handler, so the handler can tell the buttons apart only by the view it receives.
    view.setOnClickListener(new SettingsPaymentConfirmThresholdFragment_ViewBinding$2(target));
    view = Utils.findRequiredView(source, R.id.buttonConfirmThreshold40, "method 'onButtonClicked'");
    view40 = view;
    view.setOnClickListener(new SettingsPaymentConfirmThresholdFragment_ViewBinding$1(target));
    view = Utils.findRequiredView(source, R.id.buttonConfirmThreshold50, "method 'onButtonClicked'");
    view50 = view;
    view.setOnClickListener(new SettingsPaymentConfirmThresholdFragment_ViewBinding$10(target));
    view = Utils.findRequiredView(source, R.id.buttonConfirmThresholdAuto, "method 'onButtonClicked'");
    viewAuto = view;
    view.setOnClickListener(new SettingsPaymentConfirmThresholdFragment_ViewBinding$7(target));
    view = Utils.findRequiredView(source, R.id.buttonConfirmThresholdCustom, "method 'onButtonClicked'");
    viewCustom = view;
    view.setOnClickListener(new SettingsPaymentConfirmThresholdFragment_ViewBinding$6(target));
    // Each id is looked up a second time, now as a TextView. Required lookups never return null,
    // so the null filter removes nothing and the list always holds all eight views in this array's
    // order: Never, 10, 20, 30, 40, 50, Auto, Custom. Any code that indexes into buttons relies on
    // that order, not on the layout.
    target.buttons = Utils.listFilteringNull(new TextView[]{
        Utils.findRequiredViewAsType(source, R.id.buttonConfirmThresholdNever, "field 'buttons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.buttonConfirmThreshold10, "field 'buttons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.buttonConfirmThreshold20, "field 'buttons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.buttonConfirmThreshold30, "field 'buttons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.buttonConfirmThreshold40, "field 'buttons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.buttonConfirmThreshold50, "field 'buttons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.buttonConfirmThresholdAuto, "field 'buttons'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.buttonConfirmThresholdCustom, "field 'buttons'", TextView.class)});
  }

  @Override
  public final void unbind() {
    SettingsPaymentConfirmThresholdFragment target = this.target;
    // The target is cleared first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttons = null;

    // These views were found with required lookups, so none of them is null here and no null
    // checks are needed.
    viewNever.setOnClickListener(null);
    viewNever = null;
    view10.setOnClickListener(null);
    view10 = null;
    view20.setOnClickListener(null);
    view20 = null;
    view30.setOnClickListener(null);
    view30 = null;
    view40.setOnClickListener(null);
    view40 = null;
    view50.setOnClickListener(null);
    view50 = null;
    viewAuto.setOnClickListener(null);
    viewAuto = null;
    viewCustom.setOnClickListener(null);
    viewCustom = null;
  }
}
