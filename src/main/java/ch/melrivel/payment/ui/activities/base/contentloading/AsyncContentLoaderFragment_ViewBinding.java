/*
 * Copies the error views and progress view of an AsyncContentLoaderFragment's inflated layout into
 * that fragment's fields, and clears them again. The constructor does all the lookups once. The
 * single allowed unbind call nulls the same five fields and drops the fragment reference.
 */
package ch.melrivel.payment.ui.activities.base.contentloading;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.melrivel.payment.R;

import com.airbnb.lottie.LottieAnimationView;

public class AsyncContentLoaderFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which fragment to clear; null means unbind has already run.
   */
  private AsyncContentLoaderFragment target;

  @UiThread
  public AsyncContentLoaderFragment_ViewBinding(AsyncContentLoaderFragment target, View source) {
    this.target = target;

    // Each lookup is a required one, so a missing id or a view of another type fails here rather
    // than leaving a null field behind.
    target.errorAnimationView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'errorAnimationView'", LottieAnimationView.class);
    target.errorTitleMessageTextView = Utils.findRequiredViewAsType(source, R.id.tv_error_title_message, "field 'errorTitleMessageTextView'", TextView.class);
    target.errorBodyMessageTextView = Utils.findRequiredViewAsType(source, R.id.tv_error_body_message, "field 'errorBodyMessageTextView'", TextView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'retryButton'", Button.class);
    target.baseProgressBar = Utils.findRequiredView(source, R.id.baseProgressBar, "field 'baseProgressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AsyncContentLoaderFragment target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorAnimationView = null;
    target.errorTitleMessageTextView = null;
    target.errorBodyMessageTextView = null;
    target.retryButton = null;
    target.baseProgressBar = null;
  }
}
