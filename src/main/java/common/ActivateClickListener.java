package common;

import android.view.View;

import ch.melrivel.payment.ui.activities.settings.p2p.SettingsP2PFragment;

/**
 * The activate button of the P2P settings: the tap goes to the screen's presenter.
 */
public final class ActivateClickListener implements View.OnClickListener {
    private final SettingsP2PFragment fragment;

    public ActivateClickListener(SettingsP2PFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.onActivateClicked();
    }
}
