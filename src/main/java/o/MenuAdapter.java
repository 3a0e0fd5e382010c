/*
 * Click listener that ignores the clicked view and calls the static
 * SettingsHelpAndContactActivity.onMessageChannelReady with the activity it was built with.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.settings.helpandcontact.SettingsHelpAndContactActivity;

public final class MenuAdapter implements View.OnClickListener {
    private SettingsHelpAndContactActivity onMessageChannelReady;
    
    public MenuAdapter(final SettingsHelpAndContactActivity onMessageChannelReady) {
        this.onMessageChannelReady = onMessageChannelReady;
    }
    
    @Override
    public final void onClick(final View view) {
        SettingsHelpAndContactActivity.onMessageChannelReady(this.onMessageChannelReady);
    }
}
