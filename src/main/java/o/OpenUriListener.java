/*
 * Handles the close and update buttons of the optional-update prompt for an OptionalUpdateRoute,
 * reading the route's reminder settings and event dispatcher. Both buttons do the same steps:
 * dispatch "doNotRemind" if chosen, store the choice, record that the prompt was shown, then
 * dispatch "close" or "update". Update then opens the stored URI through a VIEW intent.
 */
package o;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class OpenUriListener implements ToolbarStateListener {
    private OptionalUpdateRoute route;
    private String uriString;
    private Activity activity;

    public OpenUriListener(OptionalUpdateRoute optionalUpdateRoute, String str, Activity activity) {
        this.route = optionalUpdateRoute;
        this.uriString = str;
        this.activity = activity;
    }

    /**
     * The dispatcher sees "doNotRemind" before the setting is stored. "close" goes out only after
     * the reminder state is recorded.
     */
    @Override
    public final void onCloseClicked(boolean doNotRemind) {
        if (doNotRemind) {
            this.route.eventDispatcher.dispatch("doNotRemind", this.route);
        }
        this.route.reminderSettings.setDoNotRemind(doNotRemind);
        this.route.reminderSettings.recordShown();
        this.route.eventDispatcher.dispatch("close", this.route);
    }

    @Override
    public final void onUpdateClicked(boolean doNotRemind) {
        if (doNotRemind) {
            this.route.eventDispatcher.dispatch("doNotRemind", this.route);
        }
        this.route.reminderSettings.setDoNotRemind(doNotRemind);
        this.route.reminderSettings.recordShown();
        this.route.eventDispatcher.dispatch("update", this.route);
        Uri parse = Uri.parse(this.uriString);
        Intent intent = IntentFactory.newIntent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(parse);
        // startActivity is called only when some activity resolves the VIEW intent; otherwise the
        // miss is just logged, and the reminder state and "update" event stay recorded.
        if (intent.resolveActivity(this.activity.getApplicationContext().getPackageManager()) != null) {
            AppLogger.debug("UI", "Opening intent from uri");
            this.activity.startActivity(intent);
            return;
        }
        AppLogger.debug("UI", "Cannot find and therefore not open the target for Uri: ", parse);
    }
}
