package o;

import android.app.Activity;
import android.view.View;

/**
 * Closes an overlay screen when its button is tapped, as pressing back does.
 */
public final class OverlayCloseListener implements View.OnClickListener {
    private final Activity activity;

    public OverlayCloseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
