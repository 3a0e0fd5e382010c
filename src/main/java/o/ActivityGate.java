/*
 * Binds gate options to an activity and decides whether it may show.
 */
package o;

import android.content.Context;

import ch.melrivel.payment.ui.activities.base.BaseActivity;

public interface ActivityGate {
    void bind(BaseActivity baseActivity, GateOptions options);

    boolean canShow(Context context);
}
