/*
 * Bundles a context, an activity-lifecycle callback and the extras repository, each stored once by
 * the constructor in a final field, so an instance keeps the same three.
 */
package common;

import android.app.Application;
import android.content.Context;

/**
 * Follows the activity lifecycle for media, with the extras repository.
 */
public final class MediaLifecycleHandler {
    private final Context context;
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private final ExtrasRepository extras;

    public MediaLifecycleHandler(Context context, Application.ActivityLifecycleCallbacks lifecycleCallbacks, ExtrasRepository extras) {
        this.context = context;
        this.lifecycleCallbacks = lifecycleCallbacks;
        this.extras = extras;
    }
}
