package o;

import android.content.Context;

import ch.melrivel.injection.annotation.qualifier.ApplicationContext;

import javax.inject.Inject;

/**
 * The application context as the helpers that outlive a screen reach it.
 */
public class ContextProvider {
    private final Context context;

    @Inject
    public ContextProvider(@ApplicationContext Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
