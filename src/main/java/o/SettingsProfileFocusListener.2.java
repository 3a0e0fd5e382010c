/*
 * Reacts to focus changes on the attached view. Only a gain of focus has an effect: the fragment's
 * presenter is cast and its handleFocusGained is called, while losing focus is ignored.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment;
import ch.melrivel.payment.ui.activities.settings.profile.SettingsProfileFragment;

public final class SettingsProfileFocusListener implements View.OnFocusChangeListener {

    private SettingsProfileFragment fragment;

    public SettingsProfileFocusListener(SettingsProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AsyncContentLoaderFragment asyncContentLoaderFragment = this.fragment;
        // If the presenter has a different type, the cast below throws a ClassCastException.
        if (hasFocus) {
            ((ActivityResultRegistry$CallbackAndContract.extraCallback) asyncContentLoaderFragment.presenter).handleFocusGained();
        }
    }
}
