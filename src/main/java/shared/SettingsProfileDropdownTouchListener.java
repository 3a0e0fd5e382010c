package shared;

import android.view.MotionEvent;
import android.view.View;

import ch.melrivel.payment.ui.activities.settings.profile.SettingsProfileFragment;

/** A touch on the nationality or country dropdown counts as that field gaining the focus; the touch is consumed. */
public final class SettingsProfileDropdownTouchListener implements View.OnTouchListener {
    private final SettingsProfileFragment fragment;

    public SettingsProfileDropdownTouchListener(SettingsProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.presenter.handleFocusGained();
        }
        return true;
    }
}
