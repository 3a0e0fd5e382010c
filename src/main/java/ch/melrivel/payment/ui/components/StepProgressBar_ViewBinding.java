/*
 * Fills StepProgressBar's label and bar fields by looking up their ids in the source view, and
 * clears them again in unbind. The single-argument constructor uses the bar itself as the source.
 */
package ch.melrivel.payment.ui.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

/**
 * StepProgressBar View Binder (ButterKnife)
 */

public class StepProgressBar_ViewBinding implements Unbinder {
  private StepProgressBar target;

  public StepProgressBar_ViewBinding(StepProgressBar target) {
    this(target, target);
  }

  public StepProgressBar_ViewBinding(StepProgressBar target, View source) {
    this.target = target;

    target.pageNumber = Utils.findRequiredViewAsType(source, R.id.pageNumber, "field 'pageNumber'", TextView.class);
    target.progressView = Utils.findRequiredView(source, R.id.progressView, "field 'progressView'");
  }

  @Override
  public void unbind() {
    StepProgressBar target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageNumber = null;
    target.progressView = null;
  }
}
