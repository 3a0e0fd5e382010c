package o;

import android.net.Uri;

import ch.melrivel.payment.ui.activities.base.BaseActivity;

/**
 * The optional update's answer: update opens the app's store page; either answer starts the
 * cooldown, and a ticked "no reminder" stops the offers.
 */
public final class OptionalUpdateListener implements ToolbarStateListener {
    private final OptionalUpdateHandler handler;
    private final String storeUrl;
    private final BaseActivity activity;

    public OptionalUpdateListener(OptionalUpdateHandler handler, String storeUrl, BaseActivity activity) {
        this.handler = handler;
        this.storeUrl = storeUrl;
        this.activity = activity;
    }

    /** The update button, with the "no reminder" checkbox's state. */
    @Override
    public void onExtraStateChanged(boolean noReminder) {
        onChoice(true, noReminder);
    }

    /** The close button, with the "no reminder" checkbox's state. */
    @Override
    public void onNavigationStateChanged(boolean noReminder) {
        onChoice(false, noReminder);
    }

    private void onChoice(boolean update, boolean noReminder) {
        handler.updateCooldown.preferences.sharedPreferences.edit()
                .putLong(SettingKey.OptionalUpdateCooldown.setting.key, System.currentTimeMillis())
                .putBoolean(SettingKey.OptionalUpdate.setting.key, noReminder)
                .apply();
        if (update) {
            activity.openUri(Uri.parse(storeUrl));
        }
    }
}
