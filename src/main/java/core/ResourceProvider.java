package core;

import android.content.Context;

import javax.inject.Inject;

import ch.melrivel.injection.annotation.qualifier.ApplicationContext;

/**
 * The app's string resources.
 */
public class ResourceProvider {
    private final Context context;

    @Inject
    public ResourceProvider(@ApplicationContext Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public android.graphics.drawable.Drawable getDrawable(int resId) {
        return androidx.core.content.ContextCompat.getDrawable(context, resId);
    }

    public float getDimension(int resId) {
        return context.getResources().getDimension(resId);
    }

    public Context getContext() {
        return context;
    }
}
