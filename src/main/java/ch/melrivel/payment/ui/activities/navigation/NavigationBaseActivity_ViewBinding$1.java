/*
 * Debounced click listener for the top-up view: each accepted click is passed to the activity's
 * onTopUpClicked along with the clicked view.
 */
package ch.melrivel.payment.ui.activities.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NavigationBaseActivity_ViewBinding$1 extends DebouncingOnClickListener {
  private NavigationBaseActivity activity;

  NavigationBaseActivity_ViewBinding$1(NavigationBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    this.activity.onTopUpClicked(p0);
  }
}
