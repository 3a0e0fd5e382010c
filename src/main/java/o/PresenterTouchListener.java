/*
 * Forwards touches on a view to the settings profile presenter. When a touch is released, it
 * reports focus as gained, and it consumes every touch event.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment;
import ch.melrivel.payment.ui.activities.settings.profile.SettingsProfileFragment;

import shared.SettingsProfileContract;

public final class PresenterTouchListener implements View.OnTouchListener {
    private SettingsProfileFragment fragment;
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
            AsyncContentLoaderFragment asyncContentLoaderFragment = this.fragment;
        // Action 1 is MotionEvent.ACTION_UP. The action is not masked, so pointer-index bits on
        // multi-touch events make this comparison fail.
        if (motionEvent.getAction() == 1)
                ((SettingsProfileContract.Presenter) asyncContentLoaderFragment.presenter).handleFocusGained();
        // Returning true for every event means the view's own onTouchEvent, including its click
        // handling, never runs.
        return true;
    }

    public PresenterTouchListener(SettingsProfileFragment settingsProfileFragment) {
        this.fragment = settingsProfileFragment;
    }
}
