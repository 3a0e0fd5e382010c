/*
 * A Runnable that fires an "update" event on a message view and then opens a URI in whichever
 * activity handles a VIEW intent for it.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class OpenUriRunnable implements Runnable {
    private MessageView messageView;
    private String uri;
    private Activity activity;

    @Override
    public final void run() {
        MessageView view = messageView;
        String uriString = uri;
        Context context = activity;
        // The event is sent before the URI is parsed, so listeners are notified even when nothing
        // can open the URI.
        view.listener.onEvent("update", view);
        Uri parsedUri = Uri.parse(uriString);
        Intent targetedIntent = IntentFactory.newIntent();
        targetedIntent.setAction("android.intent.action.VIEW");
        targetedIntent.setData(parsedUri);
        // Resolution is checked first so that startActivity is called only when a handler exists.
        // Otherwise only a debug message is logged.
        if (targetedIntent.resolveActivity(context.getApplicationContext().getPackageManager()) != null) {
            AppLog.debug("", "Opening intent from uri");
            context.startActivity(targetedIntent);
            return;
        }
        AppLog.debug("", new StringBuilder("Cannot find and therefore not open the target for Uri: ").append(parsedUri).toString());
    }

    public OpenUriRunnable(MessageView currentMessageView, String uri, Activity activity) {
        messageView = currentMessageView;
        this.uri = uri;
        this.activity = activity;
    }
}
