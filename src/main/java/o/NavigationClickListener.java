/*
 * Click listener that makes any click act like the back button on the given navigation activity.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;

public final class NavigationClickListener implements View.OnClickListener {
    private NavigationBaseActivity activity;

    public NavigationClickListener(NavigationBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }
}
