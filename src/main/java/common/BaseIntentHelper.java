package common;

import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.UIContext;

import javax.inject.Inject;

/**
 * Builds the screens' intents against the screen's own context (o.IntentFactory.java is its
 * second copy, whose class name the Kotlin o.IntentFactory holds).
 */
public class BaseIntentHelper {
    public final Context context;

    @Inject
    public BaseIntentHelper(@UIContext Context context) {
        this.context = context;
    }
}
