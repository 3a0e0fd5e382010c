/*
 * When onComplete is called, builds an intent from a localized string resource with the static
 * IntentHelper.createIntent and starts it from the injected UI context.
 */
package o;

import android.content.Context;
import android.content.Intent;

import ch.bcv.melrivel.R;
import ch.melrivel.injection.annotation.qualifier.UIContext;

import javax.inject.Inject;

public class ActionBarOverlayLayout implements Completion {
    private Context context;
    private IntentHelper updater;

    @Inject
    public ActionBarOverlayLayout(@UIContext Context context, IntentHelper intentHelper) {
        this.context = context;
        this.updater = intentHelper;
    }

    @Override
    public final void onComplete() {
        Intent intent = IntentHelper.createIntent(this.context.getString(R.string.pkapp_mehr_kontakt_5));
        Context context = this.context;
        context.startActivity(intent);
    }
}
