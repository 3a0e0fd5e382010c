/*
 * Click listener that tells the P2P settings fragment's presenter that activation was clicked.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.settings.p2p.SettingsP2PFragment;

public final class SettingsP2PClickListener implements View.OnClickListener {

    private SettingsP2PFragment fragment;

    @Override
    public final void onClick(View view) {
        // The presenter is read at click time, so it must exist before the first click.
        fragment.presenter.onActivateClicked();
    }

    public SettingsP2PClickListener(SettingsP2PFragment fragment) {
        this.fragment = fragment;
    }
}
