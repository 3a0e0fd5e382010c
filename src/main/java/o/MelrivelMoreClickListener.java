/*
 * Click listener that passes its held activity to MelrivelMoreActivity.openMoreDetail, whichever
 * view was clicked.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.twintmore.MelrivelMoreActivity;

public final class MelrivelMoreClickListener implements View.OnClickListener {
    private MelrivelMoreActivity activity;

    public MelrivelMoreClickListener(MelrivelMoreActivity melrivelMoreActivity) {
        this.activity = melrivelMoreActivity;
    }

    @Override
    public final void onClick(View view) {
        MelrivelMoreActivity.openMoreDetail(this.activity);
    }
}
