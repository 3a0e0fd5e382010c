/*
 * Click handler that shows the cancel-button string as a toast in the stored activity whenever a
 * view it is bound to is clicked; the clicked view is ignored.
 */
package o;

import android.view.View;
import android.widget.Toast;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;

public final class CancelClickListener
        implements View.OnClickListener {
    private NavigationBaseActivity activity;

    public CancelClickListener(NavigationBaseActivity navigationBaseActivity) {
        this.activity = navigationBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Duration 1 equals Toast.LENGTH_LONG.
        Toast.makeText(this.activity, R.string.button_cancel, 1)
                .show();
    }
}
