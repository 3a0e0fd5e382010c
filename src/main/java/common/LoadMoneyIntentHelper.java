package common;

import android.content.Context;

import app.AppContextWrapper;

import ch.melrivel.injection.annotation.qualifier.UIContext;

import javax.inject.Inject;

/**
 * The context the load-money screens start their next screens from, and the texts they put in
 * those intents.
 */
public class LoadMoneyIntentHelper {
    public final Context context;
    public final AppContextWrapper contextWrapper;

    @Inject
    public LoadMoneyIntentHelper(@UIContext Context context, AppContextWrapper contextWrapper) {
        this.context = context;
        this.contextWrapper = contextWrapper;
    }
}
